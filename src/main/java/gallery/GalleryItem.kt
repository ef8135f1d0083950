package gallery

import android.net.Uri
import com.pelmerex.consumer.utils.ImageUrlHelper

// One entry of the About gallery: a YouTube link is a video, anything else a photo (a bare name is on the image host).
class GalleryItem(private val url: String) {
    fun isVideo() = url.contains("youtube.com") || url.contains("youtu.be")

    fun videoUrl() = url

    fun videoThumbnail() = "https://img.youtube.com/vi/${Uri.parse(url).let { it.getQueryParameter("v") ?: it.lastPathSegment }}/0.jpg"

    fun photoUrl() = ImageUrlHelper.toFullImageUrl(url)
}
