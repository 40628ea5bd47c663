package com.sap.ve;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SAP VE viewer's core (native code that no registry serves). It draws nothing:
 * {@link #LoadScene} reads the downloaded instruction file as text and finds its procedures in a
 * "procedures 401,402" list (an entry may give its step count, "401:6"; else
 * {@link #DEFAULT_STEPS} steps); procedure N is named "N: Procedure N" and its steps have the ids
 * N * 1000 + 1, + 2, ... Only the members the app calls.
 */
public class DVLCore {
    public static final int DEFAULT_STEPS = 20;

    private final DVLCoreListener listener;
    private DVLRenderer renderer;
    private final DVLLibrary library = new DVLLibrary(0L) {
        @Override
        public DVLTypes.DVLRESULT RetrieveThumbnail(String url, SDVLImage thumbnail) {
            return DVLTypes.DVLRESULT.NOTFOUND;
        }
    };

    public DVLCore(Context context, DVLCoreListener listener) {
        this.listener = listener;
    }

    /** The real viewer loads its native libraries here; the stand-in has none. */
    public static void loadLibraries(Context context, DisplayMetrics metrics) {
    }

    public DVLTypes.DVLRESULT InitRenderer() {
        if (renderer == null) renderer = new DVLRenderer();
        return DVLTypes.DVLRESULT.OK;
    }

    public void DoneRenderer() {
        renderer = null;
    }

    public DVLRenderer GetRenderer() {
        return renderer;
    }

    public DVLLibrary GetLibrary() {
        return library;
    }

    public DVLTypes.DVLRESULT LoadScene(String url, String password, DVLScene scene) {
        String path = url == null ? "" : url.startsWith("file://") ? url.substring("file://".length()) : url;
        File file = new File(path);
        if (!file.isFile()) return DVLTypes.DVLRESULT.FILENOTFOUND;
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return DVLTypes.DVLRESULT.ACCESSDENIED;
        }
        Matcher list = Pattern.compile("procedures\\s+([0-9:,\\s]+)").matcher(text);
        if (!list.find()) return DVLTypes.DVLRESULT.BADFORMAT;
        scene.procedures.clear();
        for (String entry : list.group(1).split(",")) {
            String[] idAndCount = entry.trim().split(":");
            if (idAndCount[0].isEmpty()) continue;
            int id = Integer.parseInt(idAndCount[0]);
            int count = idAndCount.length > 1 ? Integer.parseInt(idAndCount[1]) : DEFAULT_STEPS;
            SDVLProcedure procedure = new SDVLProcedure();
            procedure.id = id;
            procedure.name = id + ": Procedure " + id;
            procedure.steps = new ArrayList<SDVLStep>();
            for (int i = 1; i <= count; i++) {
                SDVLStep step = new SDVLStep();
                step.id = id * 1000L + i;
                step.name = "Step " + i;
                procedure.steps.add(step);
            }
            scene.procedures.add(procedure);
        }
        scene.loaded = true;
        return DVLTypes.DVLRESULT.OK;
    }

    public void dispose() {
        renderer = null;
    }
}
