package com.ixdalio.rx.activity

/**
 * Row kinds of the title list (UserTitleActivity); value is the adapter's view type.
 */
enum class TitleItemLayoutType(val value: Int) {
    TopImage(0),
    Title(1),
    UserItem(2)
}
