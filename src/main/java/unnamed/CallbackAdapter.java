/*
 * Bundles several callbacks in one class; first and second hold two captured objects, and each
 * callback method casts them to the types it needs. A permission result map is folded into a
 * Granted, Denied or Rationale state and passed to a captured function. A consent form result
 * starts ads when they are ready, then either a splash countdown or the move to main. A voice
 * service response becomes UI broadcasts, audio playback or a token refresh. A cancellation ends
 * an animator, and a consent info update shows the form if required, routing its result to another
 * instance's onConsentFormResult.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import com.base.a239_alexanew.MyApplication;
import com.base.a239_alexanew.alexavoiceservice.connect.AudioItem;
import com.base.a239_alexanew.alexavoiceservice.connect.AudioPlayerDirective;
import com.base.a239_alexanew.alexavoiceservice.connect.AvsSpeakItem;
import com.base.a239_alexanew.alexavoiceservice.connect.Directive;
import com.base.a239_alexanew.alexavoiceservice.connect.RenderTemplateDirective;
import com.base.a239_alexanew.alexavoiceservice.connect.CurrentWeatherIcon;
import com.base.a239_alexanew.alexavoiceservice.connect.Image;
import com.base.a239_alexanew.alexavoiceservice.connect.ImageWeather;
import com.base.a239_alexanew.alexavoiceservice.connect.Payload;
import com.base.a239_alexanew.alexavoiceservice.connect.Sources;
import com.base.a239_alexanew.alexavoiceservice.connect.Stream;
import com.base.a239_alexanew.alexavoiceservice.connect.Temperature;
import com.base.a239_alexanew.alexavoiceservice.connect.Title;
import com.base.a239_alexanew.alexavoiceservice.connect.WeatherForecast;
import com.base.a239_alexanew.alexavoiceservice.connect.sourceImage;
import com.base.a239_alexanew.presentation.splash.SplashActivity;
import com.base.a239_alexanew.presentation.translate.voicealexa.model.Temparature;
import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather;
import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService;
import com.base.a239_alexanew.util.permissions.PermissionState;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CallbackAdapter implements CancellationSignal.OnCancelListener, ActivityResultCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final /* synthetic */ int type;
    /**
     * These values have no fixed type, so calling a method on an instance built for a different
     * callback can fail at its first casts.
     */
    public final Object first;
    public final Object second;

    public /* synthetic */ CallbackAdapter(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result map pairs each requested permission with whether it was granted. The fragment
        // is used only to reach its activity, and one resulting state goes to the captured
        // function.
        Function1 function1 = (Function1) this.first;
        Fragment fragment = (Fragment) this.second;
        Map map = (Map) obj;
        // checkNotNullParameter throws if the function or the fragment is null, before the result
        // is read.
        Intrinsics.checkNotNullParameter(function1, "$onPermissionResult");
        Intrinsics.checkNotNullParameter(fragment, "$this_registerPermission");
        FragmentActivity activity = fragment.getActivity();
        Intrinsics.checkNotNull(map);
        // Collects only the denied entries; the LinkedHashMap keeps them in the map's iteration
        // order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Values are Boolean grant flags; a value of any other type would fail this cast.
            Map.Entry entry = (Map.Entry) it.next();
            if (!((Boolean) entry.getValue()).booleanValue()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            arrayList.add((String) ((Map.Entry) it2.next()).getKey());
        }
        // No denied permission means Granted; one or more means Denied, which may be refined just
        // below.
        PermissionState status = arrayList.isEmpty() ? PermissionState.Granted.INSTANCE : PermissionState.Denied.INSTANCE;
        // Example: camera and microphone are both denied, and the activity reports no rationale
        // for microphone. The flags are [true, false], false is present, and the state becomes
        // Rationale; with [true, true] it stays Denied.
        if (Intrinsics.areEqual(status, PermissionState.Denied.INSTANCE)) {
            // Builds one rationale flag per denied permission, in the same order.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                String permission = (String) it3.next();
                // Without an activity each flag is null rather than false, so the state stays
                // Denied.
                arrayList2.add(activity != null ? Boolean.valueOf(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) : null);
            }
            if (arrayList2.contains(Boolean.FALSE)) {
                status = PermissionState.Rationale.INSTANCE;
            }
        }
        // Called once per result, with one of the three states.
        function1.invoke(status);
    }

    public void onConsentFormResult(FormError formError) {
        // Runs once the consent form step is over. An error is only logged and does not stop the
        // flow, so ads are still initialized when the ads state is ready.
        AdManager consentManager = (AdManager) this.first;
        SplashActivity listener = (SplashActivity) this.second;
        // Both captured values must be non-null, or these checks throw before any work.
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        if (formError != null) {
            // Formats the error as code and message; for example, code 2 with message "timeout"
            // gives "2: timeout".
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Timber.Forest.e(format);
        }
        if (consentManager.getAdsState().isReady()) {
            consentManager.initializeAds();
        }
        if (formError != null) {
            formError.getMessage();
        }
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        Objects.requireNonNull(appPrefs);
        boolean splashAdEnabled = appPrefs.getSplashAdEnabled();
        SplashActivity splashActivity = listener;
        // With the splash ad enabled the screen waits on a countdown timer before moving on;
        // otherwise checkGoMain runs at once.
        if (splashAdEnabled) {
            int i = SplashActivity.INITIAL_STATE;
            splashActivity.getClass();
            // The raw duration value is reduced to milliseconds. When its low bit is set and it is
            // finite, shifting right by one gives them, e.g. 6001 becomes 3000; otherwise it is
            // converted. The new timer replaces any stored one before it starts.
            // whole milliseconds of the timeout duration
            long millis = SplashTimeout.splashTimeoutMillis();
            new SplashCountDownTimer(splashActivity, millis).start();
        } else {
            SplashActivity.checkGoMain(splashActivity);
        }
    }

    public void handleResponse(ApiResponse response) {
        // Handles the reply to a recorded voice request. first is the service that broadcasts to
        // the UI, and second is the recorded bytes, which are handed to the resend callback on
        // 403.
        RecordVoiceService recordVoiceService = (RecordVoiceService) this.first;
        byte[] fileBytes = (byte[]) this.second;
        NotificationManager notificationManager = RecordVoiceService.notificationManager;
        Intrinsics.checkNotNullParameter(recordVoiceService, "this$0");
        Intrinsics.checkNotNullParameter(fileBytes, "$fileBytes");
        // A null response is treated as a network failure (the last branch). Otherwise the status
        // code picks the path: 200 parses directives, 403 refreshes the token, and any other code
        // is a data error.
        if (response != null) {
            int statusCode = response.code;
            if (statusCode != 200) {
                if (statusCode != 403) {
                    // Each outcome is broadcast to both the record and the result actions, with
                    // empty title, text and URL for errors.
                    recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD", "ACTION_ERROR_DATA", "", "", "");
                    recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ", "ACTION_ERROR_DATA", "", "", "");
                } else {
                    TokenRefresher tokenRefresher = TokenRefresher.INSTANCE;
                    // On 403 the refresh is given a callback holding the service and the recorded
                    // bytes, and no error is reported here.
                    ResendRecordCallback resendCallback = new ResendRecordCallback(recordVoiceService, fileBytes);
                    Objects.requireNonNull(tokenRefresher);
                    TokenRefresher.refresh(resendCallback);
                }
            } else {
                List<Directive> list = response.items;
                // A null item list reports no match, while an empty list is a data error.
                if (list != null) {
                    if (list.isEmpty()) {
                        Log.d("112233", "mmmmmmm");
                        recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD", "ACTION_ERROR_DATA", "", "", "");
                        recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ", "ACTION_ERROR_DATA", "", "", "");
                    } else {
                        // The full list is stored on the service first, then each directive is
                        // handled in order.
                        recordVoiceService.setSpeakItems(list);
                        for (Directive directive : list) {
                            Log.d("112233", directive.toString());
                            // Speech is handed to the player when there is one. The directive then
                            // falls through the checks below to the transfer-update broadcasts at
                            // the end of the loop body.
                            if (directive instanceof AvsSpeakItem) {
                                AudioPlayer player = recordVoiceService.getAudioPlayer();
                                if (player != null) {
                                    player.play((AvsSpeakItem) directive);
                                }
                            }
                            if (directive instanceof RenderTemplateDirective) {
                                Payload payload = ((RenderTemplateDirective) directive).payload;
                                // Any payload type containing BodyTemplate yields a title, a text
                                // field and the first image URL, each one empty when missing at
                                // any level.
                                if (payload.getType().contains("BodyTemplate")) {
                                    Title title3 = payload.getTitle();
                                    String mainTitle;
                                    if (title3 == null || (mainTitle = title3.getMainTitle()) == null) {
                                        mainTitle = "";
                                    }
                                    String textField2 = payload.getTextField();
                                    if (textField2 == null) {
                                        textField2 = "";
                                    }
                                    Image image3 = payload.getImage();
                                    List<sourceImage> sources;
                                    sourceImage sourceimage;
                                    String url;
                                    // Only the first entry of the image sources is read.
                                    if (image3 == null || (sources = image3.getSources()) == null || (sourceimage = sources.get(0)) == null || (url = sourceimage.getUrl()) == null) {
                                        url = "";
                                    }
                                    recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD", "ACTION_UPDATE_DATA", mainTitle, textField2, url);
                                    // The payload is read a second time to build the broadcast for
                                    // the result action.
                                    Title title4 = payload.getTitle();
                                    if (title4 == null || (mainTitle = title4.getMainTitle()) == null) {
                                        mainTitle = "";
                                    }
                                    String textField3 = payload.getTextField();
                                    if (textField3 == null) {
                                        textField3 = "";
                                    }
                                    Image image4 = payload.getImage();
                                    List<sourceImage> sources2;
                                    sourceImage sourceimage2;
                                    String url2;
                                    if (image4 == null || (sources2 = image4.getSources()) == null || (sourceimage2 = sources2.get(0)) == null || (url2 = sourceimage2.getUrl()) == null) {
                                        url2 = "";
                                    }
                                    recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ", "ACTION_UPDATE_DATA", mainTitle, textField3, url2);
                                    continue;
                                }
                                // Only the exact type WeatherTemplate is converted; any other
                                // render template type reaches the continue below with nothing
                                // broadcast.
                                if (payload.getType().equals("WeatherTemplate")) {
                                    Log.d("asdasd", payload.toString());
                                    Title title5 = payload.getTitle();
                                    String mainTitle;
                                    // Main title, subtitle, current weather and description
                                    // default to empty strings when absent.
                                    if (title5 == null || (mainTitle = title5.getMainTitle()) == null) {
                                        mainTitle = "";
                                    }
                                    Title title6 = payload.getTitle();
                                    String subTitle;
                                    if (title6 == null || (subTitle = title6.getSubTitle()) == null) {
                                        subTitle = "";
                                    }
                                    String currentWeather = payload.getCurrentWeather();
                                    String currentWeatherText = currentWeather != null ? currentWeather : "";
                                    String description = payload.getDescription();
                                    if (description == null) {
                                        description = "";
                                    }
                                    CurrentWeatherIcon currentWeatherIcon = payload.getCurrentWeatherIcon();
                                    List<Sources> sources3;
                                    Sources sources4;
                                    String darkBackgroundUrl;
                                    // The weather icon is the dark-background URL of the first
                                    // icon source.
                                    if (currentWeatherIcon == null || (sources3 = currentWeatherIcon.getSources()) == null || (sources4 = sources3.get(0)) == null || (darkBackgroundUrl = sources4.getDarkBackgroundUrl()) == null) {
                                        darkBackgroundUrl = "";
                                    }
                                    // High and low use each Temperature's value string; a missing
                                    // Temperature or value gives an empty string.
                                    Temperature highTemperature2 = payload.getHighTemperature();
                                    String highTemperature;
                                    if (highTemperature2 == null || (highTemperature = highTemperature2.getValue()) == null) {
                                        highTemperature = "";
                                    }
                                    Temperature lowTemperature2 = payload.getLowTemperature();
                                    String lowTemperature;
                                    if (lowTemperature2 == null || (lowTemperature = lowTemperature2.getValue()) == null) {
                                        lowTemperature = "";
                                    }
                                    // The forecast list starts empty and gains one Temparature per
                                    // forecast entry in the loop below.
                                    TransferWeather transferWeather = new TransferWeather(mainTitle, subTitle, currentWeatherText, description, darkBackgroundUrl, highTemperature, lowTemperature, new ArrayList<Temparature>());
                                    List<WeatherForecast> weatherForecast = payload.getWeatherForecast();
                                    if (weatherForecast != null) {
                                        // Each forecast entry reads the dark-background URL of its
                                        // own first image source.
                                        for (WeatherForecast weatherForecast2 : weatherForecast) {
                                            List<Temparature> listTemparature = transferWeather.getListTemparature();
                                            ImageWeather image5 = weatherForecast2.getImage();
                                            List<Sources> sources5;
                                            Sources sources6;
                                            String darkBackgroundUrl2;
                                            if (image5 == null || (sources5 = image5.getSources()) == null || (sources6 = sources5.get(0)) == null || (darkBackgroundUrl2 = sources6.getDarkBackgroundUrl()) == null) {
                                                darkBackgroundUrl2 = "";
                                            }
                                            String highTemperature3 = weatherForecast2.getHighTemperature();
                                            if (highTemperature3 == null) {
                                                highTemperature3 = "";
                                            }
                                            String lowTemperature3 = weatherForecast2.getLowTemperature();
                                            // Temparature takes the icon URL, then the low, then
                                            // the high temperature; missing values become empty
                                            // strings.
                                            listTemparature.add(new Temparature(darkBackgroundUrl2, lowTemperature3 != null ? lowTemperature3 : "", highTemperature3));
                                        }
                                    }
                                    // The same TransferWeather object is sent to both actions.
                                    recordVoiceService.broadcastWeather("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD", transferWeather);
                                    recordVoiceService.broadcastWeather("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ", transferWeather);
                                }
                                continue;
                            }
                            if (directive instanceof AudioPlayerDirective) {
                                // The current player is released, then replaced by a new
                                // MediaPlayer for the stream URL (none when there is no URL or it
                                // cannot be opened), so the holder ends up pointing at the new player.
                                AudioPlayer player2 = recordVoiceService.getAudioPlayer();
                                if (player2 != null) {
                                    // The stream URL stays null when the audio item or its stream
                                    // is missing.
                                    AudioItem audioItem = ((AudioPlayerDirective) directive).payload.getAudioItem();
                                    Stream stream;
                                    String streamUrl;
                                    if (audioItem != null && (stream = audioItem.getStream()) != null) {
                                        streamUrl = stream.getUrl();
                                    } else {
                                        streamUrl = null;
                                    }
                                    if (player2.value != null) {
                                        player2.value.release();
                                    }
                                    MyApplication.Companion.getClass();
                                    MyApplication application = MyApplication.Companion.getInstance();
                                    // A missing application instance is raised as an uninitialized
                                    // property error, so no player is created.
                                    if (application == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                                        throw null;
                                    }
                                    MediaPlayer mp2 = streamUrl != null ? MediaPlayer.create(application, Uri.parse(streamUrl)) : null;
                                    player2.value = mp2;
                                    if (mp2 != null) {
                                        mp2.start();
                                    }
                                }
                                // Transfer updates are broadcast after an audio directive whether
                                // or not the service has a player.
                                recordVoiceService.broadcastTransferUpdate("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD");
                                recordVoiceService.broadcastTransferUpdate("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ");
                                continue;
                            }
                            // Directives of other types, and speech directives, end with these
                            // transfer-update broadcasts.
                            recordVoiceService.broadcastTransferUpdate("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD");
                            recordVoiceService.broadcastTransferUpdate("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ");
                        }
                    }
                } else {
                    recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD", "ACTION_NO_MATCH", "", "", "");
                    recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ", "ACTION_NO_MATCH", "", "", "");
                }
            }
        } else {
            // Without any response a token refresh is started with a plain callback, and both
            // actions receive a system error carrying a network error message.
            TokenRefresher tokenRefresher = TokenRefresher.INSTANCE;
            TokenRefreshCallback refreshCallback = new TokenRefreshCallback();
            Objects.requireNonNull(tokenRefresher);
            TokenRefresher.refresh(refreshCallback);
            recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD", "ACTION_ERROR_SYSTEM", "Network error please try again later.", "", "");
            recordVoiceService.broadcastNotification("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ", "ACTION_ERROR_SYSTEM", "Network error please try again later.", "", "");
        }
    }

    @Override
    public void onCancel() {
        // Cancelling ends the captured animator at once, so it jumps to its final values. The
        // cancel is logged only when FragmentManager logging is enabled for the level passed.
        Animator animator = (Animator) this.first;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.second;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        animator.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        // Once consent information is updated, the consent form is loaded and shown only when
        // required. Its result, with or without an error, goes to onConsentFormResult of the
        // adapter in second, which must hold an AdManager and a SplashActivity.
        Activity activity = (Activity) this.first;
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.second;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(callbackAdapter, "$onConsentGatheringCompleteListener");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callbackAdapter::onConsentFormResult);
    }
}
