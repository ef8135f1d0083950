/*
 * Turns bare image file names into full URLs on the configured image host.
 */
package com.pelmerex.consumer.utils

import com.melvozo.helpers.ui.Constants

object ImageUrlHelper {

    fun toFullImageUrl(imageUrl: String) =
            if (imageUrl.contains("/") || imageUrl.contains("\\")) imageUrl else Constants.getImageHost() + "/" + imageUrl
}
