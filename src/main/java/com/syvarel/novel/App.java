/*
 * Keeps the application context in a static field for code that has no Context of its own, starts
 * LitePal, and fills the XsModel store once from the bundled catalogue when a start finds it
 * empty. The context must be set and LitePal initialised before the emptiness query, because that
 * check and every save in loadCatalogue go through LitePal.
 */
package com.syvarel.novel;

import android.app.Application;
import android.content.Context;

import com.syvarel.novel.entity.XsModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.litepal.LitePal;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        // limit(1) fetches at most one row, so the check stays cheap. A store that already holds
        // any row is not loaded again.
        if (LitePal.limit(1).find(XsModel.class).isEmpty()) {
            loadCatalogue();
        }
    }

    /**
     * Fills the XsModel store from assets/catalogue.txt: one novel a line, name, type and HTML
     * content separated by tabs. Every novel gets the bundled cover.
     */
    private void loadCatalogue() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("catalogue.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 3 keeps any further tabs inside the content field. Each line needs
                // at least two tabs, or fields[2] is out of range and throws.
                String[] fields = line.split("\t", 3);
                XsModel model = new XsModel();
                model.name = fields[0];
                model.type = fields[1];
                model.content = fields[2];
                model.image = "file:///android_asset/cover.png";
                model.save();
            }
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.txt cannot be read", e);
        }
    }
}
