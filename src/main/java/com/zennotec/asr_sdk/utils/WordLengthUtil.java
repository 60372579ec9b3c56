package com.zennotec.asr_sdk.utils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps hot words within the length the vocabulary service takes.
 */
public class WordLengthUtil {

    /** Longest hot word, in characters. */
    public static final int MAX_LENGTH = 10;

    /**
     * The words, trimmed, longer than minLength and at most MAX_LENGTH characters, in their order
     * and without repeats.
     */
    public static Set<String> dealWithList(Collection<String> words, int minLength) {
        Set<String> result = new LinkedHashSet<String>();
        if (words != null) {
            for (String word : words) {
                String w = word == null ? "" : word.trim();
                if (w.length() > minLength && w.length() <= MAX_LENGTH) {
                    result.add(w);
                }
            }
        }
        return result;
    }
}
