/*
 * Checks that emoticon tags in text become image spans only when their image file loads. Before
 * each test, one 8x8 PNG is written to the app's files directory and a map from tag to Emoticon is
 * built. One tag points at that file, one at an empty file name, and one at a file that does not
 * exist. The tests read back span positions through spans().
 */
package app.emoticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.app.model.protocol.bean.Emoticon;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import api.ApiFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmoticonSpansTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final Map<String, Emoticon> emoticons = new HashMap<>();

    @Before
    public void writeEmoticonFiles() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "smile.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        emoticons.put("[微笑]", emoticon("[微笑]", "smile.png"));
        emoticons.put("[哭]", emoticon("[哭]", ""));
        emoticons.put("☀", emoticon("☀", "missing.png"));
    }

    private static Emoticon emoticon(String tag, String file) {
        // Builds the Emoticon with Gson from a JSON string, with tag and file inserted as they
        // are.
        return ApiFactory.GSON.fromJson("{\"tag\": \"" + tag + "\", \"file\": \"" + file + "\"}", Emoticon.class);
    }

    /** "start-end" of each image span. */
    private static String spans(Spanned text) {
        StringBuilder result = new StringBuilder();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            result.append(text.getSpanStart(span)).append('-').append(text.getSpanEnd(span)).append(' ');
        }
        return result.toString().trim();
    }

    @Test
    public void tagsWhoseFilesLoadBecomeImages() {
        String text = "Hi [微笑], [哭] ☀ [好] [微笑]";
        Spannable replaced = EmoticonSpans.replaceEmoticons(context, text, emoticons, 22);
        assertEquals(text, replaced.toString());
        // Only the two occurrences of the tag with a loadable file get spans, and the text itself
        // is unchanged. "Hi " puts the first one at 3 to 7, and the text before the second is 19
        // characters long, so it covers 19 to 23.
        assertEquals("3-7 19-23", spans(replaced));
        ImageSpan span = replaced.getSpans(0, 7, ImageSpan.class)[0];
        // EmoticonSpans sets the drawable's bounds from the size argument; for 22 the test expects
        // a width of 26.
        assertEquals(26, span.getDrawable().getBounds().width());

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The in-place form must return the very builder it was given, with the same spans the
        // copying form produces.
        assertSame(builder, EmoticonSpans.replaceEmoticonsInPlace(context, builder, emoticons, 22));
        assertEquals("3-7 19-23", spans(builder));

        // A single tag is spanned over its whole text, which is four characters here.
        assertEquals("0-4", spans(EmoticonSpans.spanEmoticonTag(context, emoticons.get("[微笑]"), 22)));
    }

    @Test
    public void unknownEmptyOrMissingEmoticonsStayText() {
        // An empty file name, a missing file and a tag not in the map all leave the text without
        // spans.
        assertEquals("", spans(EmoticonSpans.replaceEmoticons(context, "[哭] ☀ [好]", emoticons, 22)));
        assertEquals("", spans(EmoticonSpans.spanEmoticonTag(context, emoticons.get("☀"), 22)));
        // Null text yields an empty Spannable rather than an exception.
        assertEquals("", EmoticonSpans.replaceEmoticons(context, null, emoticons, 22).toString());
    }
}
