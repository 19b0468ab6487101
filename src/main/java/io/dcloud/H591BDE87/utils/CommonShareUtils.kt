/*
 * Downloads an audio file into the app's external cache folder, then sends it to a WeChat chat as
 * a file message. dowloaAudioFile starts the download with an Mp3DownloadListener. When the
 * download finishes, onFinish checks the WeChat API level and the Android version. If both are new
 * enough, it copies the file under shareData and shares a FileProvider URI. Otherwise it shares
 * the raw absolute path.
 */
package io.dcloud.H591BDE87.utils

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.FileProvider

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

import io.dcloud.H591BDE87.net.OkGo
import io.dcloud.H591BDE87.net.model.Progress
import io.dcloud.H591BDE87.net.request.GetRequest
import io.dcloud.H591BDE87.net.task.DownloadListener
import io.dcloud.H591BDE87.net.task.OkDownload

import java.io.File

object CommonShareUtils {
    class Mp3DownloadListener(
        var context: Context,
        var secondTitle: String,
        var api: IWXAPI,
        var format: String
    ) : DownloadListener("Mp3StoreDownloadListener") {
        override fun onStart(progress: Progress) {}
        override fun onProgress(progress: Progress) {}
        override fun onError(progress: Progress) {
            // A failed download is only printed, and nothing is shared.
            progress.exception.printStackTrace()
        }

        override fun onFinish(file: File, progress: Progress) {
            // 微信版本和系统版本都满足时，先复制到 shareData 目录再通过 FileProvider 分享
            if (checkVersionValid(context, api) && checkAndroidNotBelowN()) {
                val shareFileDir = context.getExternalFilesDir(null).toString()
                shareFileDir.let { str ->
                    val shareFile = "$str/shareData/${file.name}"
                    // Sharing happens only when the copy succeeds; if the copy fails, the method
                    // ends with nothing shared.
                    if (FileUtils.fileCpy(file.path, shareFile, true)) {
                        val shareFileWechat = File(shareFile)
                        // getFileUri returns null if the copied file does not exist, and that null
                        // is still passed on as the file path.
                        val fileUri = getFileUri(context, shareFileWechat)
                        ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, "", secondTitle, fileUri, api, format)
                    }
                }

            } else {
                val path=file.absolutePath
                // Older WeChat versions and devices below Android N get the plain file path
                // instead of a content URI.
                ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, "", secondTitle, path, api, format)
            }
        }

        override fun onRemove(progress: Progress) {}
    }

    /**
     * 下载音频
     */
    fun dowloaAudioFile(context: Context, api: IWXAPI, audioUrl: String, secondTitle: String, format: String) {
        val request: GetRequest<File> = OkGo.get(audioUrl)
        // The folder is set on the shared OkDownload instance before the task starts; if no
        // external cache directory exists, it becomes null.
        OkDownload.getInstance().folder = context.externalCacheDir?.absolutePath
        OkDownload.request(audioUrl, request).save().register(
            Mp3DownloadListener(context, secondTitle, api, format)
        ).start()
    }

    /**
     * 创建uri
     */
    private fun getFileUri(context: Context, path: File?): String? {
        if (path != null && path.exists()) {
            val uri = FileProvider.getUriForFile(
                context,
                "io.dcloud.H591BDE87.fileprovider",
                path
            )
            // WeChat needs read permission on the content URI to open the file.
            context.grantUriPermission(
                "com.tencent.mm", uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            return uri.toString()
        }
        return null
    }


    /**
     * 检查微信版本号
     */
    private fun checkVersionValid(context: Context, api: IWXAPI): Boolean {
        // Only this threshold decides, together with the Android version check, which branch
        // onFinish takes.
        return api.wxAppSupportAPI >= 0x27000D00
    }


    /**
     * 分享文件
     */
    private fun ShareFileToWeiXin(scene: Int, title: String, secondTitle: String, fileUrl: String?, api: IWXAPI, format: String) {
        //初始化WXFileObject
        val file = WXFileObject()
        //设置文件大小上限和文件路径
        file.setContentLengthLimit(10 * 1024 * 1024)
        file.setFilePath(fileUrl)

        //初始化WXMediaMessage
        val mediaMsg = WXMediaMessage(file)
        // With the empty title and secondTitle "Lesson 1" and format ".mp3", the name becomes a
        // newline followed by "Lesson 1.mp3".
        mediaMsg.title = "$title\n$secondTitle$format"     //文件名
        mediaMsg.description = secondTitle  //文件描述
        //设置Req
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString() //transaction字段用于唯一标识一个请求
        req.message = mediaMsg

        //发送类型
        req.scene = scene
        //调用api接口，发送数据
        api.sendReq(req)
    }

    /**
     * 检查版本是不是Android N版本
     */
    private fun checkAndroidNotBelowN(): Boolean {
        // Android N is API level 24; from there on, the FileProvider branch is used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }
}
