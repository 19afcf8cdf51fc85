package com.priderex.intelligence_education.start;

import android.app.Activity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (README): {@code mvn -B test -Dtest=StartApp [-Dstart.tap=同意,跳过,我 的]}. It starts the backend
 * stand-in on this machine, lets Robolectric create the manifest's application class, starts the manifest's launcher
 * activity, then taps, in order, what each {@code start.tap} entry names (a text shown, a view's id name or an icon's
 * description; {@code ⏎} presses the keyboard's action key, {@code ↑} swipes the list up, {@code ◁} presses the back key,
 * {@code js:OBJECT.METHOD()} makes the shown page's script call, which the host runs no script to make), or types into a field ({@code id=text}, e.g.
 * {@code et_phone=13800000001}; {@code id=@sms:PHONE} types the code texted to that phone), or taps one thing quickly
 * N times ({@code txt_click_7*8}) or part of the way across ({@code vv_progress@25%}), the app going on after each.
 * It leaves what a person would see in target/start/: screen.txt (the activity shown, its texts, the toasts of the last
 * step and the intents handed to other apps, also printed) and screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartApp {
    /** A start.tap entry that types: the id name of a field, "=", the text. */
    private static final Pattern TYPING = Pattern.compile("([A-Za-z_][A-Za-z0-9_]*)=(.*)");
    /** A start.tap entry that taps one thing quickly several times: what to tap, "*", how many times. */
    private static final Pattern TIMES = Pattern.compile("(.+)\\*(\\d+)");
    /** A start.tap entry that taps one thing part of the way across: what to tap, "@", how far in percent (a seek bar). */
    private static final Pattern ACROSS = Pattern.compile("(.+)@(\\d+)%");
    /** Typed as {@code id=@sms:PHONE}: the code of the last text message that phone got (a verify code). */
    private static final String SMS = "@sms:";

    @Test
    public void start() throws Exception {
        Host.backend();
        Host host = new Host();
        host.launch(null);
        host.settle(3000);
        int toasts = 0;
        for (String tap : System.getProperty("start.tap", "").split(",")) {
            Matcher typing = TYPING.matcher(tap.trim());
            Matcher times = TIMES.matcher(tap.trim());
            Matcher across = ACROSS.matcher(tap.trim());
            if (!tap.trim().isEmpty() && host.exitStatus == null) {
                toasts = host.toasts.size();
                if (typing.matches()) {
                    host.type(typing.group(1), typing.group(2).startsWith(SMS)
                            ? Host.textMessage(typing.group(2).substring(SMS.length())) : typing.group(2));
                } else if (times.matches()) {
                    for (int i = 0; i < Integer.parseInt(times.group(2)); i++) {
                        host.tap(times.group(1));
                        host.settle(200);
                    }
                } else if (across.matches()) {
                    host.tap(across.group(1), Integer.parseInt(across.group(2)) / 100f);
                } else {
                    host.tap(tap.trim());
                }
                host.settle(3000);
            }
        }
        Activity shown = host.top();
        List<String> lines = new ArrayList<>();
        lines.add(host.exitStatus != null ? "the app ended: System.exit(" + host.exitStatus + ")"
                : "activity: " + (shown == null ? "none" : shown.getClass().getName()));
        lines.addAll(host.texts());
        host.toasts.subList(toasts, host.toasts.size()).forEach(t -> lines.add("toast: " + t));
        host.elsewhere.forEach(i -> lines.add("another app: " + i));
        File out = new File("target/start");
        out.mkdirs();
        Files.write(new File(out, "screen.txt").toPath(), lines, StandardCharsets.UTF_8);
        if (shown != null && host.exitStatus == null) {
            host.picture(new File(out, "screen.png"));
        }
        lines.forEach(l -> System.out.println("start: " + l));
    }
}
