/*
 * Answer for the favourites list; a missing favorList defaults to empty.
 */
package com.ixdalio.rx.network.questionbank

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavorListResp(val favorList: FavorListModel = FavorListModel()) : BaseResp()
