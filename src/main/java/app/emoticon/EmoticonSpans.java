/*
 * Turns text into a Spannable in which emoticon tokens are drawn as images. A shared regex finds
 * each token: a bracketed run of word or CJK characters such as "[smile]", or one character from
 * fixed symbol ranges. replaceEmoticons and replaceEmoticonsInPlace look each token up in a map of
 * Emoticon entries. spanEmoticonTag instead uses the file of a single Emoticon for every token in
 * that emoticon's tag. All of them build their images through createEmoticonSpan, which loads,
 * scales and wraps a bitmap.
 */
package app.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.app.model.protocol.bean.Emoticon;
import com.app.util.EmoticonUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonSpans {
	/**
	 * One pattern instance is shared by all methods; each call creates its own Matcher, so
	 * matching state is never shared between calls.
	 */
	public static Pattern pattern = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

	public static Spannable replaceEmoticons(Context context, String source, Map<String, Emoticon> parsedEmoticonHashMap, int size) {
		// Null or empty input yields a new empty Spannable rather than null.
		if (TextUtils.isEmpty(source)) {
			return new SpannableString("");
		}
		Matcher matcher = pattern.matcher(source);
		Spannable spannableString = new SpannableString(source);
		while (matcher.find()) {
			String group = matcher.group();
			// Tokens the map does not know, and entries whose file path is empty or whose bitmap
			// fails to load, are skipped, so they stay as plain text.
			Emoticon emoticon = parsedEmoticonHashMap.get(group);
			if(emoticon!=null){
			    String filePath = emoticon.getFile();
    			if (!TextUtils.isEmpty(filePath)) {
    				int matcherStart = matcher.start();
    				ImageSpan imageSpan = createEmoticonSpan(filePath, context, size);
    				if (imageSpan != null) {
    					// The span covers exactly the matched characters, so the underlying text
    					// is unchanged and only its display is replaced.
    					spannableString.setSpan(imageSpan, matcherStart, matcherStart + group.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    				}
    			}
			}
		}
		return spannableString;
	}

	/**
	 * Sets spans directly on the caller's builder and returns that same object, except for empty
	 * input, where a new empty Spannable comes back and the builder is left as it was.
	 */
	public static Spannable replaceEmoticonsInPlace(Context context, SpannableStringBuilder source, Map<String, Emoticon> emoticonMap, int size) {
		// Matching runs on a String snapshot, so the offsets stay valid because setting spans does
		// not change the builder's characters.
		String sourceString = source.toString();
		if (TextUtils.isEmpty(sourceString)) {
			return new SpannableString("");
		}
		Matcher matcher = pattern.matcher(sourceString);
		while (matcher.find()) {
			String group = matcher.group();
			Emoticon tempEmoticon = emoticonMap.get(group);
			if(tempEmoticon!=null){
			    String filePath = tempEmoticon.getFile();
    			if (!TextUtils.isEmpty(filePath)) {
    				int matcherStart = matcher.start();
    				ImageSpan imageSpan = createEmoticonSpan(filePath, context, size);
    				if (imageSpan != null) {
    					source.setSpan(imageSpan, matcherStart, matcherStart + group.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    				}
    			}
			}
		}
		return source;
	}

	/**
	 * Returns null when the file gives no bitmap, and callers then leave that token as text.
	 */
	public static ImageSpan createEmoticonSpan(String filePath, Context context, int size) {
		Bitmap bitmap=EmoticonUtil.getBitmapByFile(context,filePath);
		if(bitmap ==null){return null;}
		// The emoticon is drawn slightly larger than the text size
		int drawableWidth = size *13 / 11;
		int drawableHeight = drawableWidth;
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, drawableWidth, drawableHeight, true);
		ImageSpan imageSpan = new ImageSpan(context, scaledBitmap);
		// createScaledBitmap may hand back the source itself; only recycle a bitmap the span does not use
		if (scaledBitmap != bitmap) {
			bitmap.recycle();
		}
		return imageSpan;
	}
	
	/**
	 * The tag must be non-null. Each token found in it, even if there are several, gets an image
	 * from this one emoticon's file.
	 */
	public static Spannable spanEmoticonTag(Context context, Emoticon emoticon, int size) {
	    Matcher matcher = pattern.matcher(emoticon.getTag());
		Spannable spannableString = new SpannableString(emoticon.getTag());
		while (matcher.find()) {
		    String group = matcher.group();
		    String filePath = emoticon.getFile();
			if (!TextUtils.isEmpty(filePath)) {
				int matcherStart = matcher.start();
				ImageSpan imageSpan = createEmoticonSpan(filePath, context, size);
				if (imageSpan != null) {
					spannableString.setSpan(imageSpan, matcherStart, matcherStart + group.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return spannableString;
	}
}
