/*
 * Declares a Retrofit interface for a document service and companion helpers that call it: a
 * column list, paged categories, paged documents, and a form-encoded read action. Each helper asks
 * Network.load for an implementation of Document bound to SPECIAL_URL. It then invokes one
 * endpoint and enqueues the resulting Call with a callback object wrapping the caller's listener,
 * so results arrive asynchronously and nothing is returned. The paged helpers fix the page size to
 * PAGE_SIZE, and no call depends on another having run first.
 */
package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.Network
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ApiDocument {

    /**
     * GET methods send their arguments as query parameters, and readDocument sends them as form
     * fields; Retrofit leaves out a parameter whose value is null, so a null login_name is simply
     * not sent.
     */
    interface Document {
        /**
         * 文档栏目
         */
        @GET("columns")
        fun columns(
            @Query("login_name") login_name: String, @Query("type") type: String
        ): Call<ColumnModel>

        /**
         * 文档分类
         * @param login_name 	string 	是 	登录ID
         * @param category_id 	string 	是 	分类ID
         * @param page_offset string 	是 	分页起始位置
         * @param page_size 	string 	是 	每页获取条数
         */
        @GET("categories")
        fun categories(
            @Query("login_name")  login_name:String?,
            @Query("category_id") category_id:String,
            @Query("page_offset")  page_offset: Int,
            @Query("page_size")   page_size:Int
        ):Call<DocumentCategoryModel>

        /**
         * 文档列表
         * @param login_name string 	是 	登录ID
         * @param column_id 	string 	是 	栏目ID
         * @param type 	string 	是 	栏目权限标识（student：学员,teacher:教师）
         * @param page_offset 	string 	是 	分页起始位置
         * @param page_size 	string 	是 	每页获取条数
         */
        @GET("documents")
        fun documents(
            @Query("login_name")  login_name:String?,
            @Query("category_id") category_id:String,
            @Query("column_id")  column_id:String,
            @Query("type")       type:String,
            @Query("page_offset")  page_offset: Int,
            @Query("page_size")   page_size:Int
        ):Call<DocumentModel>

        /**
         * 文档阅读
         * @param login_name 	string 	是 	登录ID
         * @param id 	string 	是 	文档ID
         * @param column_id 	string 	是 	栏目ID
         * @param action 	string 	是 	动作标识(1:收藏,2:分享,3:点赞)
         */
        @FormUrlEncoded
        @POST("read")
        fun readDocument(
            @Field("login_name") login_name:String?, @Field("id") id:String,
            @Field("column_id") column_id:String, @Field("action") action:String
        ):Call<DocumentReadModel>

    }

    companion object {
        private const val SPECIAL_URL = "https://docs-api.example/document/"
        /**
         * Every categories and documents request asks for 10 entries, so callers choose only
         * page_offset.
         */
        private const val PAGE_SIZE = 10
        fun getColumns(
            login_name: String, type: String, listener:Network.OnResponseListListener<DocumentColumn>
        ) {
            // enqueue returns at once, and ColumnsCallback receives the response or failure and
            // reports to listener.
            Network.load(Document::class.java, SPECIAL_URL)
                .columns(login_name, type)
                .enqueue(ColumnsCallback(listener))
        }

        fun getCategory(
            login_name: String?,
            category_id: String,
            page_offset: Int,
            listener:Network.OnResponseListListener<DocumentCategory>
        ) {
            Network.load(Document::class.java, SPECIAL_URL)
                .categories(login_name, category_id, page_offset, PAGE_SIZE)
                .enqueue(CategoryCallback(listener))
        }

        /**
         * Unlike the list helpers, this passes the whole DocumentModel to a model listener rather
         * than a list listener.
         */
        fun getDocuments(
            login_name: String?,
            category_id: String,
            column_id: String,
            type: String,page_offset:Int,
            listener: Network.OnResponseModelListener<DocumentModel>
        ) {

            Network.load(Document::class.java, SPECIAL_URL)
                .documents(login_name, category_id, column_id, type, page_offset, PAGE_SIZE)
                .enqueue(DocumentsCallback(listener))
        }

        /**
         * Posts the chosen action for one document, and the result goes to a listener of
         * DocumentReadEntity through DocumentReadCallback.
         */
        fun getDocumentRead(
            login_name: String?,
            id: String,
            column_id: String,
            action: String,
            listener: Network.OnResponseModelListener<DocumentReadEntity>) {
            Network.load(Document::class.java, SPECIAL_URL)
                .readDocument(login_name, id, column_id, action)
                .enqueue(DocumentReadCallback(listener))
        }

    }
}
