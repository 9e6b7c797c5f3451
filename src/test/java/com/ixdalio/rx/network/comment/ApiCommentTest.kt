/*
 * Drives ApiComment's add, list and remove calls against the server that the rule starts fresh for
 * each test. Calls that answer through OnResponseBaseListener go through answer, which gives "ok"
 * or "status message". The list call has its own listener and blocks in waitUntil until a page
 * arrives. The counts assume course 501 starts with one comment: one accepted add makes the count
 * 2, and refused adds leave it at 1.
 */
package com.ixdalio.rx.network.comment

import android.app.Application
import com.ixdalio.rx.network.answer
import com.ixdalio.rx.network.waitUntil
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ApiComment against the replacement server: a comment is listed first with the count, only its
 * writer removes it, and an empty one or one from no user is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCommentTest {
    @get:Rule
    val replacement = ReplacementServer()

    @Test
    fun aCommentIsListedFirstAndOnlyItsWriterRemovesIt() {
        assertEquals("ok", add("13800000001", "Worth the time."))
        val page = list()
        // The count goes from 1 to 2, and the new comment sits at index 0, ahead of the comment
        // already there.
        assertEquals(2, page.count)
        assertEquals("Worth the time.", page.list[0].content)

        val id = page.list[0].id!!
        // Another login name is refused with status 1 and the comment stays. The writer's login
        // then removes it, and the count falls back to 1.
        assertEquals("1 只能删除自己的评论", answer { ApiComment.remove("13900000009", id, "course", it) })
        assertEquals("ok", answer { ApiComment.remove("13800000001", id, "course", it) })
        assertEquals(1, list().count)
    }

    @Test
    fun anEmptyCommentOrOneWithoutAUserIsRefused() {
        // Content of only spaces is refused as empty, and an empty login name is refused; neither
        // call changes the count.
        assertEquals("1 评论内容不能为空", add("13800000001", "  "))
        assertEquals("1 请先登录", add("", "Hello"))
        assertEquals(1, list().count)
    }

    private fun add(loginName: String, content: String) =
        answer { ApiComment.add(loginName, "Demo Learner", "501", "course", content, it) }

    /**
     * Only success sets page. On a failure or an error, waitUntil runs its full 10 s, and the !!
     * then throws and fails the test.
     */
    private fun list(): CourseComment {
        var page: CourseComment? = null
        ApiComment.list("501", "course", 1, object : Network.OnResponseModelListener<CourseComment> {
            override fun onSuccess(model: CourseComment?) {
                page = model
            }

            override fun onFailure(status: Int, message: String) {}
            override fun onError(message: String) {}
        })
        waitUntil { page != null }
        return page!!
    }
}
