/*
 * Runs the payment screens as activities and fragments under Robolectric, with the rule set to act
 * as a device. Each test builds a screen and clicks its views. It pumps the looper with waitUntil,
 * idleFor or scrollToEnd, then checks both the views and the orders the server stores, read
 * through rows. Helpers place orders straight through ApiOrder, open the order list on one tab,
 * and confirm the latest dialog. A customer-service stub is set before each test because the
 * screens report their pages to it.
 */
package com.ixdalio.rx.payment.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.ixdalio.app.common.SelectInstitutionActivity
import com.ixdalio.rx.LEARNER
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.idleFor
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.network.scrollToEnd
import com.ixdalio.rx.network.waitUntil
import com.ixdalio.rx.payment.Payment
import com.ixdalio.rx.payment.R
import com.ixdalio.rx.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer

/**
 * Buying a course, the order list and card activation against the replacement server; billing is
 * the served Alipay and WeChat SDKs, which never report a payment here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderScreensTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    private val app get() = RuntimeEnvironment.getApplication()
    private val login = LEARNER

    @Before
    fun customerService() {
        // RxApplication's part: the screens report their page to customer service.
        Payment.setCustomerServeiceInterface(object : Payment.PaymentCustomerServeiceInterface {
            override fun click(userId: String) {}
            override fun page(url: String, pageName: String, userId: String) {}
        })
    }

    /**
     * Reads the server's rows on every call, so a check made after a wait sees the latest status.
     */
    private fun orders() = replacement.server.rows("orders")

    @Test
    fun buyingACourseCreatesItsOrderAndBillingLeavesItUnpaid() {
        val intent = Intent(app, SelectInstitutionActivity::class.java)
            .putExtra(SelectInstitutionActivity.LOGIN_NAME, login).putExtra(SelectInstitutionActivity.COURSE_ID, "512")
        val select = Robolectric.buildActivity(SelectInstitutionActivity::class.java, intent).setup().get()
        val institutions = select.findViewById<RecyclerView>(com.ixdalio.app.common.R.id.selectInstitutionRecyclerView)
        // The institutions arrive from the server, so the wait holds until all four rows are in.
        // Without layOut the list has no child views to click.
        waitUntil { institutions.adapter!!.itemCount == 4 }
        layOut(institutions)
        // Picking the second row chooses the institution that the started intent carries below.
        institutions.getChildAt(1).performClick()
        select.findViewById<View>(com.ixdalio.app.common.R.id.selectInstitutionConfirmButton).performClick()
        // Confirm only records the started intent, so the test builds CreateOrderActivity from
        // that same intent itself.
        val started = shadowOf(select).nextStartedActivityForResult
        assertEquals("City Safety College", started.intent.getStringExtra("Institution"))

        val order = Robolectric.buildActivity(CreateOrderActivity::class.java, started.intent).setup().get()
        val title = order.findViewById<android.widget.TextView>(R.id.createOrderInfoCourseTitle)
        // The title comes from the course answer, and the order exists by then. The last order row
        // is therefore the new order for course 512.
        waitUntil { title.text.toString() == "Safety Starter Package" }
        val created = orders().last()
        assertEquals("512", created.getAsJsonArray("items")[0].asJsonObject.get("courseId").asString)
        assertEquals(OrderListFragment.ORDER_STATUS_UNPAID, created.get("status").asInt)

        // With that checkbox chosen, the pay button ends in the pay-failed toast, and the stored
        // status stays unpaid.
        order.findViewById<View>(R.id.createOrderALiPayCheckBox).performClick()
        order.findViewById<View>(R.id.paymentBuyPayButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(order.getString(R.string.payment_label_pay_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(OrderListFragment.ORDER_STATUS_UNPAID, orders().last().get("status").asInt)
    }

    @Test
    fun theInstitutionListShowsARefreshedFirstPageAndPagesOnAgainAfterAFailedPage() {
        val names = JsonArray()
        val pages = mutableListOf<Int>()
        // The route records the page each request asks for, taking 1 when none is given. It fails
        // only the third request; every other request gets a page of 10 from names.
        replacement.server.route("/course/institutions") { q ->
            pages.add(q.intParam("page", 1))
            if (pages.size == 3) AppServer.error(1, "稍后再试") else AppServer.ok().apply { add("data", AppServer.page(names, pages.last(), 10)) }
        }
        val select = Robolectric.buildActivity(SelectInstitutionActivity::class.java).setup().get()
        val institutions = select.findViewById<RecyclerView>(com.ixdalio.app.common.R.id.selectInstitutionRecyclerView)
        // The first load finds names empty, and after 300 ms of looper time the list is still
        // invisible.
        waitUntil { pages.size == 1 }
        idleFor(300)
        assertEquals(View.INVISIBLE, institutions.visibility)

        repeat(12) { names.add("College $it") }
        val swipe = select.findViewById<SwipeRefreshLayout>(com.ixdalio.app.common.R.id.selectInstitutionSwipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Twelve names in pages of 10 give page one 10 names, and the adapter counts one item
        // more, 11 in all.
        waitUntil { institutions.adapter!!.itemCount == 11 }
        assertEquals(View.VISIBLE, institutions.visibility)
        // To the end of the list twice: the second page fails once, then comes.
        scrollToEnd(institutions, 300, 2)
        // The pages asked for are 1 on load, 1 on refresh, 2 that fails, and 2 again. The 13 items
        // are the 12 names plus the one extra item.
        assertEquals(listOf(1, 1, 2, 2), pages)
        assertEquals(13, institutions.adapter!!.itemCount)
    }

    @Test
    fun anOrderThatComesAfterLeavingItsScreenIsLetGo() {
        var asked = false
        // The course route answers ok with no data, and asked shows that the request reached the
        // server.
        replacement.server.route("/course/info") { asked = true; AppServer.ok() }
        val intent = Intent(app, CreateOrderActivity::class.java).putExtra(CreateOrderActivity.EXTRA_BUSINESS, CreateOrderActivity.BUSINESS_COURSE)
            .putExtra(CreateOrderActivity.EXTRA_LOGIN_NAME, login)
            .putExtra(CreateOrderActivity.EXTRA_COURSE_ID, "512").putExtra(CreateOrderActivity.EXTRA_INSTITUTION, "City Safety College")
        // The activity is destroyed right after setup, while its course request is still out, so
        // the answer comes back after the screen is gone.
        Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().pause().stop().destroy()
        waitUntil { asked }
        // The test has no assertion: it passes if handling that late answer throws nothing.
        idleFor(1000) // for the course's answer to come back
    }

    /** Places an order through the call and waits until the server has taken it. */
    private fun <T : Any> place(call: (Network.OnResponseModelListener<T>) -> Unit) {
        // Only success ends the wait. A failure or error leaves placed false, the wait runs out
        // after 10 s, and the test goes on without the order.
        var placed = false
        call(object : Network.OnResponseModelListener<T> {
            override fun onSuccess(model: T?) { placed = true }
            override fun onError(message: String) {}
            override fun onFailure(status: Int, message: String) {}
        })
        waitUntil { placed }
    }

    private fun orderList(tab: Int): Pair<UserOrderActivity, RecyclerView> {
        val intent = Intent(app, UserOrderActivity::class.java)
            .putExtra(UserOrderActivity.EXTRA_LOGIN_NAME, login).putExtra(UserOrderActivity.EXTRA_SHOW_TAB_PAGE, tab)
        val activity = Robolectric.buildActivity(UserOrderActivity::class.java, intent).setup().get()
        // The activity holds one fragment per status tab. The matching fragment has OrderStatus
        // equal to tab - 1 and a view, which it only has once it is shown.
        val fragment = { activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .firstOrNull { it.arguments!!.getInt("OrderStatus") == tab - 1 && it.view != null } }
        // Waits until that fragment's list has a row, so an empty tab costs the full 10 s before
        // the lines below go on.
        waitUntil { fragment()?.view?.findViewById<RecyclerView>(R.id.paymentRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val list = fragment()!!.requireView().findViewById<RecyclerView>(R.id.paymentRecyclerView)
        layOut(list)
        return activity to list
    }

    private fun confirm() {
        // The cast expects the latest dialog to be the order AlertDialog; its positive button
        // carries out the cancel or delete.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.orderDialogPositiveButton)!!.performClick()
    }

    @Test
    fun ordersByStatusArePaidFromTheirWaysCancelledThenDeleted() {
        // On the cancelled tab, the one stored order's pay button opens an app link to course 504
        // instead of paying.
        val (activity, cancelled) = orderList(3)
        assertEquals(1, cancelled.adapter!!.itemCount)
        cancelled.getChildAt(0).findViewById<View>(R.id.itemOrderPayButton).performClick()
        assertEquals("app://open.course.info?courseId=504", shadowOf(activity).nextStartedActivity.dataString)

        // The new unpaid order for course 508 is the first row on the unpaid tab.
        place { com.ixdalio.rx.network.order.ApiOrder.addCourseOrder(login, "508", "", it) }
        val (_, unpaid) = orderList(1)
        unpaid.getChildAt(0).findViewById<View>(R.id.itemOrderPayButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog()
        // For this course order, the pay sheet shows its wechat_pay layout and hides the card
        // layout.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.payment_bottom_sheet_wechat_pay_layout).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.payment_bottom_sheet_card_layout).visibility)
        sheet.dismiss()
        unpaid.getChildAt(0).findViewById<View>(R.id.itemOrderCancelPayButton).performClick()
        confirm()
        // Confirming the cancel turns the newest order to cancelled, so the cancelled tab then
        // lists two orders.
        waitUntil { orders().last().get("status").asInt == OrderListFragment.ORDER_STATUS_CANCELED }

        val (_, again) = orderList(3)
        assertEquals(2, again.adapter!!.itemCount)
        // On the cancelled tab the same button deletes the first row, and the wait ends once no
        // order for 508 is stored.
        again.getChildAt(0).findViewById<View>(R.id.itemOrderCancelPayButton).performClick()
        confirm()
        waitUntil { orders().none { it.getAsJsonArray("items")[0].asJsonObject.get("courseId").asString == "508" } }
        assertTrue(orders().none { it.getAsJsonArray("items")[0].asJsonObject.get("courseId").asString == "508" })
    }

    private fun cardScreen(): ActivateCardPayActivity {
        val intent = Intent(app, ActivateCardPayActivity::class.java)
            .putExtra(ActivateCardPayActivity.KEY_LOGIN_NAME, login).putExtra(ActivateCardPayActivity.KEY_PLAN_ID, "601")
        return Robolectric.buildActivity(ActivateCardPayActivity::class.java, intent).setup().get()
    }

    private fun cardPay(number: String, code: String): Activity {
        // Clearing toasts first keeps an earlier try's toast from ending this try's wait.
        ShadowToast.reset()
        val activity = cardScreen()
        activity.findViewById<TextInputLayout>(R.id.payment_card_number).editText!!.setText(number)
        activity.findViewById<TextInputLayout>(R.id.payment_activation_code).editText!!.setText(code)
        activity.findViewById<View>(R.id.paymentBuyPayButton).performClick()
        // A paid card finishes the activity, while a refusal shows a toast and keeps it open;
        // either one ends the wait.
        waitUntil { activity.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return activity
    }

    @Test
    fun aRightCardPaysThePlanOnceAndAWrongCodeIsRefused() {
        // The wrong code leaves the card unused. The right code then pays the plan and marks the
        // last order paid, and a third try with that card is refused as used.
        val wrong = cardPay("RXC2026000001", "000000")
        assertFalse(wrong.isFinishing)
        assertEquals("1 激活卡号或激活码错误", ShadowToast.getTextOfLatestToast())

        val right = cardPay("RXC2026000001", "482915")
        assertTrue(right.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(right).resultCode)
        assertEquals(OrderListFragment.ORDER_STATUS_PAID, orders().last().get("status").asInt)

        val again = cardPay("RXC2026000001", "482915")
        assertFalse(again.isFinishing)
        assertEquals("1 该激活卡已被使用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardActivatesAPlanOrderFromTheOrderList() {
        // The plan order for 601 shows on the unpaid tab. Its sheet has a card row that starts
        // ActivateCardPayActivity for a result.
        place { com.ixdalio.rx.network.order.ApiOrder.addPlanOrder(login, "601", it) }
        val (activity, unpaid) = orderList(1)
        unpaid.getChildAt(0).findViewById<View>(R.id.itemOrderPayButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.payment_bottom_sheet_card_layout).performClick()

        val card = Robolectric.buildActivity(ActivateCardPayActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        card.findViewById<TextInputLayout>(R.id.payment_card_number).editText!!.setText("RXC2026000001")
        card.findViewById<TextInputLayout>(R.id.payment_activation_code).editText!!.setText("482915")
        card.findViewById<View>(R.id.paymentBuyPayButton).performClick()
        waitUntil { card.isFinishing }
        assertEquals(OrderListFragment.ORDER_STATUS_PAID, orders().last().get("status").asInt)
        // The card marks this placed order paid without adding another, so 3 orders remain: this
        // one and the two already stored.
        assertEquals(3, orders().size)
    }

    @Test
    fun anEmptyCardNumberIsMarkedOnItsField() {
        val activity = cardScreen()
        // With both fields empty, the click sets an error on the number field, and the first
        // card's used_by stays empty.
        activity.findViewById<View>(R.id.paymentBuyPayButton).performClick()
        assertEquals(activity.getString(R.string.payment_label_empty_activate_card_number),
            activity.findViewById<TextInputLayout>(R.id.payment_card_number).error.toString())
        assertTrue(replacement.server.data.getAsJsonArray("activation_cards")[0].asJsonObject.get("used_by").asString.isEmpty())
    }
}
