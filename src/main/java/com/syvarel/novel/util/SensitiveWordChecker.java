/*
 * containsSensitive scans the word list in file order and returns at the first word found as a
 * plain substring of the text. Matching is exact and case-sensitive and ignores word boundaries.
 * The list is read once on first use and cached in the static field.
 */
package com.syvarel.novel.util;

import com.syvarel.novel.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Tells whether a text holds a word of the list in assets/sensitive_words.txt (one a line). */
public final class SensitiveWordChecker {
    private static List<String> words;

    public static boolean containsSensitive(String text) {
        for (String word : words()) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method is synchronized so that, on first use from several threads, the file is read once
     * and every thread sees the finished list. words is assigned only after the whole file has
     * been read.
     */
    private static synchronized List<String> words() {
        if (words == null) {
            List<String> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    App.getContext().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        // Trimming keeps surrounding spaces out of each word, and blank lines are
                        // dropped.
                        list.add(line.trim());
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable file throws on the first check instead of letting every
                // text pass.
                throw new IllegalStateException("sensitive_words.txt cannot be read", e);
            }
            words = list;
        }
        return words;
    }
}
