/*
 * Draws the text justified: onDraw does not call the TextView drawing, so all text comes from this
 * code. onDraw walks the existing layout's lines and measures each one. Lines that are neither the
 * last line nor end in a newline go to drawJustifiedLine, which spreads their characters so the
 * line fills the padded width. mLineY and mViewWidth are set in onDraw and read by
 * drawJustifiedLine, so the helper only works within a draw pass.
 */
package com.melvozo.helpers.view

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.TextView

class JustifyTextView : TextView {

    private var mLineY: Int = 0
    private var mViewWidth: Int = 0
    val TWO_CHINESE_BLANK: String = "  "

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        paint.color = currentTextColor
        paint.drawableState = drawableState
        // The justification width is recomputed on each draw, so a new measured width takes effect
        // on the next draw.
        mViewWidth = measuredWidth - paddingLeft - paddingRight
        val text = text.toString()
        mLineY = 0
        // The first baseline sits one text size below the top of the view, and top padding is not
        // added.
        mLineY += textSize.toInt()

        val layout = layout ?: return
        val fm = paint.fontMetrics
        val textHeight = Math.ceil((fm.descent - fm.ascent)
            .toDouble()).toInt()
        var textSpacingMultiplier = layout.spacingMultiplier
        val textSpacingIncrease = layout.spacingAdd
        // Line pitch follows the layout's spacing settings; for example, a multiplier of 1.0, an
        // add of 4 and a 20px font height give 24px per line.
        val lineSpacingHeight = (textSpacingMultiplier * textHeight + textSpacingIncrease).toInt()
        val lineCount = layout.lineCount
        for (i in 0 until lineCount) {
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)
            val width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint)
            val line = text.substring(lineStart, lineEnd)

            // The last line and lines ending with a line break are drawn unjustified
            if (isJustifiable(line) && i < layout.lineCount - 1) {
                drawJustifiedLine(canvas, lineStart, line, width)
            } else {
                canvas.drawText(line, paddingLeft.toFloat(), mLineY.toFloat(), paint)
            }
            mLineY += lineSpacingHeight
        }
    }

    private fun drawJustifiedLine(canvas: Canvas, lineStart: Int, line: String, width: Float) {
        val length = line.length
        var characterIndex: Int
        var x = paddingLeft.toFloat()
        // A leading pair of ideographic spaces is drawn as one block before spreading the rest
        if (line.length > 2 && line[0].toInt() == 0x3000 && line[1].toInt() == 0x3000) {
            val blank = line.substring(0, 2)
            val blankWidth = StaticLayout.getDesiredWidth(blank, paint)
            canvas.drawText(blank, x, mLineY.toFloat(), paint)
            x += blankWidth
            characterIndex = 2
        } else {
            characterIndex = 0
        }
        // This is the extra gap after each character; for example, a 300px width and 10 characters
        // measuring 255px give 45/9 = 5px.
        val d = (mViewWidth - width) / (length - 1 - characterIndex)

        while (characterIndex < line.length) {
            val c = line[characterIndex].toString()
            val cw = StaticLayout.getDesiredWidth(c, paint)
            canvas.drawText(c, x, mLineY.toFloat(), paint)
            x += cw + d
            characterIndex++
        }
    }

    private fun isJustifiable(line: String?): Boolean {
        // Null and empty lines also count as not justifiable and fall back to plain drawing.
        return line != null && line.isNotEmpty() && line[line.length - 1].toInt() != 10
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
