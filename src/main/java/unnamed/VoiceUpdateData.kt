/*
 * Navigation directions from the record screen to the result screen. actionId names the
 * navigation-graph action, and arguments packs the fields into a bundle through the args class.
 * The bundle is rebuilt on every read of arguments.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R
import android.os.Bundle
import androidx.navigation.NavDirections
import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather
import com.base.a239_alexanew.presentation.translate.voicealexa.result.TranslateResultArgs

/** Record screen → result screen, carrying the answer (its url is the result's image). */
data class VoiceUpdateData(
    val title: String,
    val content: String,
    val url: String,
    val weather: TransferWeather?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_translateRecordVoiceFragment_to_translateResultVoiceFragment

    override val arguments: Bundle
        get() = TranslateResultArgs(title = title, image = url, content = content, weather = weather).toBundle()
}
