/*
 * Parses an Adaptive Card JSON string and renders it as an Android View, with support for a custom
 * "Action.DySi.RunScript" action type. render() loads the host config into a static field,
 * registers RunScriptParser under that type string, and deserializes the card. It then registers a
 * downsampling image loader and RunScriptButtonRenderer on the shared CardRendererRegistration,
 * and builds the view with buildCardView. Failures are reported through RenderResult rather than
 * thrown. The parse side (RunScriptParser builds RunScriptAction) and the render side
 * (RunScriptButtonRenderer casts back to RunScriptAction) must agree on the same type string and
 * class.
 */
package com.garlevio.android.voicestorm.custompage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.util.DrawableUtils;
import com.garlevio.enterprise.sutter.R;

import io.adaptivecards.renderer.AdaptiveCardRenderer;
import io.adaptivecards.renderer.BaseActionElementRenderer;
import io.adaptivecards.renderer.IOnlineImageLoader;
import io.adaptivecards.renderer.RenderArgs;
import io.adaptivecards.renderer.RenderedAdaptiveCard;
import io.adaptivecards.renderer.actionhandler.ICardActionHandler;
import io.adaptivecards.renderer.http.HttpRequestHelper;
import io.adaptivecards.renderer.http.HttpRequestResult;
import io.adaptivecards.renderer.registration.CardRendererRegistration;

import io.adaptivecards.objectmodel.ActionElementParser;
import io.adaptivecards.objectmodel.ActionParserRegistration;
import io.adaptivecards.objectmodel.ActionType;
import io.adaptivecards.objectmodel.AdaptiveCard;
import io.adaptivecards.objectmodel.BaseActionElement;
import io.adaptivecards.objectmodel.HostConfig;
import io.adaptivecards.objectmodel.JsonValue;
import io.adaptivecards.objectmodel.ParseContext;
import io.adaptivecards.objectmodel.ParseResult;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class CardRenderer {
    @NonNull
    public static RenderResult render(Context context, String jsonString, int widthInPixels, ICardActionHandler cardActionHandler) {
        // Must run before buildCardView, which reads the static hostConfig that this call sets.
        loadHostConfig(context);

        RenderResult renderResult = new RenderResult();
        ActionParserRegistration actionParserRegistration = new ActionParserRegistration();
        RunScriptParser runScriptParser = new RunScriptParser();
        // This type string must match the one used for the action renderer registration below, or
        // a parsed RunScriptAction gets no button.
        actionParserRegistration.AddParser("Action.DySi.RunScript", runScriptParser);
        ParseContext parseContext = new ParseContext(null, actionParserRegistration);
        ParseResult parseResult = null;
        try {
            // "1.2" is the schema version string given to the parser; the custom action parser is
            // reached through parseContext.
            parseResult = AdaptiveCard.DeserializeFromString(jsonString, "1.2", parseContext);
        } catch (IOException e) {
            e.printStackTrace();
            renderResult.error = e;
        }

        // Parsing threw, so no card exists: return early with an error, because GetAdaptiveCard
        // would fail on a null result.
        if (null == parseResult) {
            renderResult.error = new NullPointerException("No ParseResult");
            return renderResult;
        }

        AdaptiveCard adaptiveCard = parseResult.GetAdaptiveCard();

        final CardRendererRegistration renderer = CardRendererRegistration.getInstance();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The loader fetches each image source's bytes over HTTP and decodes them to a Bitmap,
        // returning null when nothing could be decoded, so the card shows no image for that
        // source.
        renderer.registerOnlineImageLoader((src, pageState) -> {
            IOnlineImageLoader imageLoader = renderer.getOnlineImageLoader();
            if (imageLoader == null) {
                return null;
            }

            HttpRequestResult<Bitmap> result = null;
            try {
                byte[] data = HttpRequestHelper.get(src);
                if (data != null) {
                    // Downsample the image to the requested width to limit memory use.
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, this decode returns no bitmap and only fills
                    // outWidth and outHeight, which the sample size calculation reads.
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // Both target dimensions are widthInPixels. Per BitmapFactory, an inSampleSize
                    // of 4 decodes a 4000x3000 image as 1000x750.
                    options.inSampleSize = DrawableUtils.calculateInSampleSize(options, widthInPixels, widthInPixels);
                    options.inJustDecodeBounds = false;

                    Log.d("CustomPageFragment", "Bitmap Sample Size: " + options.inSampleSize);

                    // Real decode at the chosen sample size; inJustDecodeBounds was cleared above
                    // so pixels are produced.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    if (bitmap != null) {
                        result = new HttpRequestResult<>(bitmap);
                    }
                }
            } catch (OutOfMemoryError oom) {
                Log.e("CustomPageFragment", "OutOfMemoryError for: " + src, oom);
            }
            return result;
        });

        renderer.registerActionRenderer("Action.DySi.RunScript", new RunScriptButtonRenderer());

        renderResult.view = buildCardView(context, adaptiveCard, cardActionHandler);
        return renderResult;
    }

    /**
     * Shared by every render. It stays null until loadHostConfig runs and is replaced on each
     * call.
     */
    private static HostConfig hostConfig;

    /**
     * Falls back to a default HostConfig when the raw resource is missing, unreadable or empty, so
     * hostConfig is non-null after this call.
     */
    public static void loadHostConfig(Context context) {
        String jsonString = readRawResource(context, R.raw.host_config);
        // TextUtils.isEmpty also treats the null returned by readRawResource on failure as empty.
        if (!TextUtils.isEmpty(jsonString)) {
            HostConfig hostConfig = HostConfig.DeserializeFromString(jsonString);
            CardRenderer.hostConfig = hostConfig;
        } else {
            CardRenderer.hostConfig = new HostConfig();
        }
    }

    /**
     * Reads a raw resource line by line as text, returning null on any read error; the stream is
     * closed in every case.
     */
    public static String readRawResource(Context context, @RawRes int id) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(id);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder text = new StringBuilder();

            while ((line = reader.readLine()) != null) {
                text.append(line);
                // Each line gets a newline, so the result ends with a newline even if the resource
                // does not, and CRLF endings become plain LF.
                text.append("\n");
            }

            return text.toString();
        }
        catch (FileNotFoundException e) {
            Log.e("MainActivity", "loadFile: FileNotFoundException", e);
        }
        catch (IOException e) {
            Log.e("MainActivity", "loadFile: IOException", e);
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    Log.e("MainActivity", "close: IOException", e);
                }
            }
        }

        return null;
    }

    /**
     * The context must be an AppCompatActivity, since it is cast to one to get the fragment
     * manager; any other Context throws ClassCastException.
     */
    public static View buildCardView(Context context, AdaptiveCard adaptiveCard, ICardActionHandler cardActionHandler) {
        return AdaptiveCardRenderer.getInstance().render(
                context,
                ((AppCompatActivity) context).getSupportFragmentManager(),
                adaptiveCard,
                cardActionHandler,
                hostConfig).getView();
    }

    /**
     * Outcome of render(): success needs both no error and a non-null view.
     */
    public static class RenderResult {
        public View view;
        /**
         * Package-private; set only by render() within this class.
         */
        Exception error;

        public boolean isSuccessful() {
            return error == null && view != null;
        }

        /**
         * An exception message takes precedence over the missing-view message; when both checks
         * pass, it returns an empty string.
         */
        public String getErrorMessage() {
            if (error != null) {
                return error.toString();
            } else if (view == null) {
                return "Rendering failed - No Card View.";
            } else {
                return "";
            }
        }
    }

    /**
     * Java object for the custom RunScript action, holding the "title" and "data" values read from
     * the card JSON.
     */
    public static class RunScriptAction extends BaseActionElement {
        private String title;
        private String data;

        public RunScriptAction(ActionType type) {
            super(type);
        }

        public String getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Builds RunScriptAction from card JSON. Both overrides do the same work, one from a JsonValue
     * and one from a raw string.
     */
    public static class RunScriptParser extends ActionElementParser {
        @Override
        public BaseActionElement Deserialize(ParseContext parseContext, JsonValue jsonValue) {
            RunScriptAction action = new RunScriptAction(ActionType.Custom);
            action.SetElementTypeString("Action.DySi.RunScript");

            // The whole action element is re-serialized and parsed again with org.json to read its
            // custom fields.
            String jsonString = jsonValue.getString();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // getString throws JSONException if "title" or "data" is missing; the error is
                // only printed, and the action is still returned with whatever fields were set.
                action.setTitle(jsonObject.getString("title"));
                action.setData(jsonObject.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return action;
        }

        @Override
        public BaseActionElement DeserializeFromString(ParseContext parseContext, String jsonString) {
            RunScriptAction action = new RunScriptAction(ActionType.Custom);
            action.SetElementTypeString("Action.DySi.RunScript");

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                action.setTitle(jsonObject.getString("title"));
                action.setData(jsonObject.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return action;
        }
    }

    /**
     * Renders each RunScript action as an all-caps button labelled with its title.
     */
    public static class RunScriptButtonRenderer extends BaseActionElementRenderer {
        @Override
        public Button render(RenderedAdaptiveCard renderer, Context context, FragmentManager fragmentManager, ViewGroup viewGroup, BaseActionElement action, ICardActionHandler handler, HostConfig hostConfig, RenderArgs renderArgs) {
            Button button = new Button(context);

            // findImplObj must yield a RunScriptAction, which holds when the action came from
            // RunScriptParser; any other object throws ClassCastException.
            RunScriptAction runScriptAction = (RunScriptAction) action.findImplObj();
            button.setText(runScriptAction.getTitle());
            button.setAllCaps(true);
            // Clicks go through the library's select-action listener to the handler passed in,
            // with runScriptAction as the action.
            button.setOnClickListener(new BaseActionElementRenderer.SelectActionOnClickListener(renderer, runScriptAction, handler));

            // The button is added to the given group here and also returned.
            viewGroup.addView(button);

            return button;
        }
    }
}
