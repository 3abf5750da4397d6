/*
 * Declares the Retrofit service for the backend, where each suspend method maps to one HTTP
 * endpoint and its response body is deserialized into BaseResponse with a typed payload. GET calls
 * pass their arguments as query parameters. Each POST is form-url-encoded, so its arguments travel
 * as @Field entries in the request body. Account, passport, plan and order calls live under
 * /miniapi, and the ad banner calls live under /open/ads.
 */
package org.vd.dragon.repository

import org.vd.dragon.data.BannerInfo
import org.vd.dragon.data.BaseResponse
import org.vd.dragon.data.CheckAppVersion
import org.vd.dragon.data.CheckNotice
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.data.DeviceTokenInfo
import org.vd.dragon.data.InviteBean
import org.vd.dragon.data.InviteRecord
import org.vd.dragon.data.LoginInfo
import org.vd.dragon.data.OrderInfo
import org.vd.dragon.data.PayCheckout
import org.vd.dragon.data.Plan
import org.vd.dragon.data.ProtocolConfig
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.data.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 接口定义
 */

interface API {
    
    /**
     * The token goes as a query parameter, so it appears in the request URL instead of a header or
     * body.
     */
    @GET("/miniapi/user/info")
    suspend fun userInfo(
        @Query("token") token: String
    ): BaseResponse<UserInfo>
    
    @GET("/miniapi/user/notice/details")
    suspend fun checkAppNotice(): BaseResponse<CheckNotice>
    
    @GET("/miniapi/passport/comm/checkAppUpdate")
    suspend fun checkAppUpdate(): BaseResponse<CheckAppVersion>
    
    /**
     * Same token-as-query pattern as userInfo; the payload is a list of ProxyListData for that
     * token.
     */
    @GET("/miniapi/client/appSubscribe")
    suspend fun appSubscribe(
        @Query("token") token: String
    ): BaseResponse<List<ProxyListData>>
    
    @GET("/miniapi/user/invite/details")
    suspend fun inviteDetails(): BaseResponse<String>
    
    /**
     * Paging is driven entirely by the caller through the current and page_size query values.
     */
    @GET("/miniapi/user/invite/inviteUser")
    suspend fun inviteUser(
        @Query("current") current: Int,
        @Query("page_size") page_size: Int,
    ): BaseResponse<List<InviteRecord>>
    
    @GET("/miniapi/user/invite/fetch")
    suspend fun inviteFetch(): BaseResponse<InviteBean>
    
    @FormUrlEncoded
    @POST("/miniapi/user/changePassword")
    suspend fun changePassword(
        @Field("old_password") old_password: String, @Field("new_password") new_password: String
    ): BaseResponse<String>
    
    /**
     * invite_code is non-null, so callers must always supply some value for it.
     */
    @FormUrlEncoded
    @POST("/miniapi/passport/auth/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("invite_code") invite_code: String
    ): BaseResponse<LoginInfo>
    
    @GET("/miniapi/passport/auth/protocol")
    suspend fun authProtocol(): BaseResponse<Map<String, ProtocolConfig>>
    
    @FormUrlEncoded
    @POST("/miniapi/passport/auth/login")
    suspend fun userLogin(
        @Field("username") username: String?,
        @Field("password") password: String,
        @Field("email") email: String?
    ): BaseResponse<LoginInfo>
    
    @FormUrlEncoded
    @POST("/miniapi/passport/auth/forget")
    suspend fun forget(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("email_code") email_code: String
    ): BaseResponse<String>
    
    /**
     * Only the email is sent; the String payload is returned to the caller as is.
     */
    @FormUrlEncoded
    @POST("/miniapi/passport/comm/sendEmailVerify")
    suspend fun sendEmailVerify(
        @Field("email") email: String
    ): BaseResponse<String>
    
    @GET("/miniapi/user/plan/fetch")
    suspend fun planFetch(): BaseResponse<List<Plan>>
    
    @GET("/miniapi/user/order/fetch")
    suspend fun orderFetch(): BaseResponse<List<OrderInfo>>
    
    /**
     * period is a String while plan_id is an Int; both go in the form body.
     */
    @FormUrlEncoded
    @POST("/miniapi/user/order/save")
    suspend fun orderSave(
        @Field("period") period: String,
        @Field("plan_id") plan_id: Int
    ): BaseResponse<String>
    
    @FormUrlEncoded
    @POST("/miniapi/user/order/cancel")
    suspend fun orderCancel(
        @Field("trade_no") trade_no: String
    ): BaseResponse<String>
    
    /**
     * trade_no is the same field orderCancel takes, and method is sent as an integer; the payload
     * is a PayCheckout.
     */
    @FormUrlEncoded
    @POST("/miniapi/user/order/checkout")
    suspend fun orderCheckout(
        @Field("trade_no") trade_no: String, @Field("method") method: Int
    ): BaseResponse<PayCheckout>
    
    @FormUrlEncoded
    @POST("/miniapi/passport/auth/deviceLogin")
    suspend fun deviceLogin(
        @Field("devicetoken") devicetoken: String,
        @Field("devicerandom") devicerandom: String,
        @Field("devicesign") devicesign: String
    ): BaseResponse<LoginInfo>
    
    /**
     * All five values are Strings, including time, so the caller must format them before the call.
     */
    @FormUrlEncoded
    @POST("/miniapi/passport/comm/checkClientInfo")
    suspend fun deviceToken(
        @Field("deviceId") deviceId: String,
        @Field("app") app: String,
        @Field("channel") channel: String,
        @Field("version") version: String,
        @Field("time") time: String,
    ): BaseResponse<DeviceTokenInfo>
    
    /**
     *   下面是Banner的获取接口
     */
    @FormUrlEncoded
    @POST("/open/ads/AdsType/getList")
    suspend fun typeListFetch(
        @Field("id") current: Int,
    ): BaseResponse<List<ClassificationInfo>>
    
    /**
     * Kotlin parameter names differ from wire names: current is sent as id, pageSize as limit, and
     * userId as source_id.
     */
    @FormUrlEncoded
    @POST("/open/ads/AdsData/getList")
    suspend fun typeDataFetch(
        @Field("id") current: Int,
        @Field("limit") pageSize: Int,
        @Field("source") source: String,
        @Field("source_id") userId: String,
    ): BaseResponse<BannerInfo>
    
    /**
     * Uses the same id, source and source_id mapping as typeDataFetch.
     */
    @FormUrlEncoded
    @POST("/open/ads/AdsClick/setClick")
    suspend fun logClick(
        @Field("id") current: Int,
        @Field("source") source: String,
        @Field("source_id") userId: String,
    ): BaseResponse<String>
}
