/*
 * Replaces emoticon codes in text with image spans, using the two code-to-drawable maps from
 * ExpressionStorage. The constructor joins all keys into one quoted alternation pattern. replace
 * and replace_mycomment scan text with it and attach an ImageSpan for each match. The single
 * instance is created lazily by getInstance, and the resId field is shared by all calls.
 */
package com.jh.einfo.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.jh.common.app.application.AppSystem;
import com.jh.einfo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {

	private TreeMap<String, Integer> spirit;
	private TreeMap<String, Integer> yellow;
	private List<String> strs;

	/**
	 * Holds the drawable of the most recent match and keeps it between calls. It starts as the
	 * generic expression drawable.
	 */
	int resId = R.drawable.expression;

	private SmileyParser() {
		ExpressionStorage storage = ExpressionStorage.getInstance();
		// The names are crossed over: the field yellow holds the storage's spirit map, and spirit
		// holds its yellow map. Lookups try the field spirit first, so a code present in both maps
		// resolves to the storage's yellow drawable.
		yellow = storage.getSpirit_map();
		spirit = storage.getYellow_map();

		strs = new ArrayList<String>();
		// Keys come from TreeMaps, so they are listed in sorted order. The regex alternation tries
		// them in that order: with keys "a" and "ab", text "ab" matches only "a".
		for (Map.Entry<String, Integer> entry : spirit.entrySet()) {
			strs.add(entry.getKey());
		}

		for (Map.Entry<String, Integer> entry : yellow.entrySet()) {
			strs.add(entry.getKey());
		}
		mPattern = buildPattern();
	}

	private static SmileyParser parser;

	public static SmileyParser getInstance() {
		if (parser == null) {
			parser = new SmileyParser();
		}
		return parser;
	}

	private Pattern mPattern;

	private Pattern buildPattern() {
		StringBuilder patternString = new StringBuilder(strs.size() * 3);
		patternString.append('(');
		for (String s : strs) {
			patternString.append(Pattern.quote(s));
			patternString.append('|');
		}
		// The last character, the trailing '|', becomes the closing parenthesis. Keys "x" and "y"
		// give "(\Qx\E|\Qy\E)".
		patternString.replace(patternString.length() - 1,
				patternString.length(), ")");
		return Pattern.compile(patternString.toString());
	}

	public CharSequence replace(CharSequence text) {
		try {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			Matcher matcher = mPattern.matcher(text);
			while (matcher.find()) {
				if (spirit.containsKey(matcher.group())) {
					resId = spirit.get(matcher.group());
				} else if (yellow.containsKey(matcher.group())) {
					resId = yellow.get(matcher.group());
				}

				// Zero-length matches are skipped because a span over an empty range would show
				// nothing.
				if (matcher.end() - matcher.start() > 0) {
					builder.setSpan(new ImageSpan(AppSystem.getInstance().getContext(), resId), matcher.start(),
							matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			return builder;
		} catch (Exception e) {
			e.printStackTrace();
			return text;
		}

	}

	public CharSequence replace_mycomment(String string, int sizefont) {
		try {
			Matcher matcher = mPattern.matcher(string);

			HashMap<String, String> map = new HashMap<String, String>();

			while (matcher.find()) {
				// The map keeps each distinct emoticon once, so every one is padded in a single
				// String.replace pass below.
				map.put(matcher.group(), matcher.group());
			}
			SpannableStringBuilder builder;
			// 在每个表情前补一个空格
			for (Iterator<Map.Entry<String, String>> iter = map.entrySet()
					.iterator(); iter.hasNext();) {
				Map.Entry<String, String> entry = iter.next();
				String key = entry.getKey();
				// Every occurrence gets a space before it, so "hi[x]" becomes "hi [x]". The text
				// is then matched again, because the inserted spaces shift all offsets.
				string = string.replace(key, " " + key);
			}

			builder = new SpannableStringBuilder(string);

			Matcher spacedMatcher = mPattern.matcher(string);
			while (spacedMatcher.find()) {
				if (spirit.containsKey(spacedMatcher.group())) {
					resId = spirit.get(spacedMatcher.group());
				} else if (yellow.containsKey(spacedMatcher.group())) {
					resId = yellow.get(spacedMatcher.group());
				}

				if (spacedMatcher.end() - spacedMatcher.start() > 0) {
					builder.setSpan(new ImageSpan(AppSystem.getInstance().getContext(), resId), spacedMatcher.start(),
							spacedMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			return builder;
		} catch (Exception e) {
			e.printStackTrace();
			// If the failure comes after the padding step, the returned string already has the
			// spaces inserted.
			return string;
		}

	}

	public boolean iSExpression(String string) {
		// Only whole codes match. A string that merely contains an emoticon returns false.
		if (spirit.containsKey(string) || yellow.containsKey(string)) {
			return true;
		} else {
			return false;
		}
	}
}
