/*
 * Finds every class ending in Binding under a databinding package in target/classes, loads it
 * without running its static initializers, and calls the static inflate of each ViewBinding by
 * reflection. The inflater comes from a created FragmentActivity with the app theme, and a fresh
 * FrameLayout serves as parent each time. An error thrown inside inflate is recorded with its
 * deepest cause and the loop goes on. The test fails with the whole list if any binding failed, or
 * if none was bound.
 */
package com.ixdalio.qx;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every binding class in the build inflates its layout and finds each view it binds, of its class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // The path is relative to the working directory the tests run in.
        Path classes = Paths.get("target", "classes");
        // An activity's inflater, as the screens have: it also builds the <fragment> tags.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : bindingClassNames(classes)) {
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            // Classes that match by name but are not ViewBinding count neither as bound nor as
            // failed.
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                try {
                    // Bindings whose layout has a merge root lack the three-argument form, so the
                    // lookup falls back to the two-argument one, which attaches to the parent.
                    type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, parent);
                }
                bound++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // The walk stops at a cause that is its own cause, so a self-referencing chain
                // cannot loop.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                // "caused by" is added only when the deepest cause differs from the direct one.
                failures.add(name + ": " + e.getCause() + (cause != e.getCause() ? ", caused by " + cause : ""));
            }
        }
        // Requiring bound > 0 keeps a run that found no bindings from passing.
        assertTrue(failures.size() + " of " + (bound + failures.size()) + " bindings fail:\n"
                + String.join("\n", failures), failures.isEmpty() && bound > 0);
    }

    private static List<String> bindingClassNames(Path classes) throws IOException {
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            // A path becomes a class name by dropping the six characters of ".class" and turning
            // slashes into dots, e.g. a/databinding/XBinding.class becomes a.databinding.XBinding.
            files.map(f -> classes.relativize(f).toString())
                    .filter(f -> f.contains("/databinding/") && f.endsWith("Binding.class"))
                    .forEach(f -> names.add(f.substring(0, f.length() - 6).replace('/', '.')));
        }
        // Natural order makes the failure list come out the same on every run.
        names.sort(null);
        return names;
    }
}
