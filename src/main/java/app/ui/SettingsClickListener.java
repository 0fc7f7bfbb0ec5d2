/*
 * Handles clicks on the default-settings toggle buttons: mode 0 and 1 pick HD or SD compression
 * quality, mode 2 picks a 30-second split, and any other mode picks 120 seconds. Each click checks
 * the matching button in its MaterialButtonToggleGroup and shows or hides the related note. It
 * then writes the choice through the caller's SharedPreferences editor and calls apply(). The same
 * editor is reused on every click, so each apply() commits whatever changes that editor holds at
 * that moment.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.welvilia.purepixel.DefaultSettingsActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.ads.ui.DefaultSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
        /**
         * Caller-supplied editor; every branch writes one key through it and then applies.
         */
        public final SharedPreferences.Editor editor;
        /**
         * Fixed at construction; every value other than 0, 1 and 2 falls to the default branch.
         */
        public final int mode;
        public final DefaultSettingsActivity activity;

        /**
         * The parameter order differs from the field order: activity, editor, then mode.
         */
        public SettingsClickListener(DefaultSettingsActivity activity, SharedPreferences.Editor editor, int mode) {
            this.mode = mode;
            this.activity = activity;
            this.editor = editor;
        }

        @Override
        public void onClick(View v) {
            switch (this.mode) {
                case 0: {
                    DefaultSettingsActivity activity = this.activity;
                    SharedPreferences.Editor editor = this.editor;
                    // Throws if the editor given to the constructor was null, before any view or
                    // preference is changed.
                    Intrinsics.checkNotNullParameter(editor, "$editor");
                    DefaultSettingsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((MaterialButtonToggleGroup) binding.videoQuality).check(((Button) binding.hdBtn).getId());
                        DefaultSettingsBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            // hdNote is shown only for HD and the SD branch hides it again, so the
                            // note follows the chosen quality.
                            currentBinding.hdNote.setVisibility(View.VISIBLE);
                            // The stored value is the literal string HD; code reading
                            // CompressQuality has to compare against the same spelling, HD or SD.
                            editor.putString("CompressQuality", "HD");
                            editor.apply();
                            return;
                        }
                    }
                }
                case 1: {
                    DefaultSettingsActivity activity = this.activity;
                    SharedPreferences.Editor editor = this.editor;
                    Intrinsics.checkNotNullParameter(editor, "$editor");
                    DefaultSettingsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((MaterialButtonToggleGroup) binding.videoQuality).check(((Button) binding.sdBtn).getId());
                        DefaultSettingsBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            currentBinding.hdNote.setVisibility(View.GONE);
                            editor.putString("CompressQuality", "SD");
                            editor.apply();
                            return;
                        }
                    }
                }
                case 2: {
                    DefaultSettingsActivity activity = this.activity;
                    SharedPreferences.Editor editor = this.editor;
                    Intrinsics.checkNotNullParameter(editor, "$editor");
                    DefaultSettingsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((MaterialButtonToggleGroup) binding.splitVideo).check(((Button) binding.split30Btn).getId());
                        DefaultSettingsBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            currentBinding.splitNote.setVisibility(View.GONE);
                            // SplitSeconds is stored as an int number of seconds: 30 here and 120
                            // in the default branch.
                            editor.putInt("SplitSeconds", 30);
                            editor.apply();
                            return;
                        }
                    }
                }
                default: {
                    DefaultSettingsActivity activity = this.activity;
                    SharedPreferences.Editor editor = this.editor;
                    Intrinsics.checkNotNullParameter(editor, "$editor");
                    DefaultSettingsBinding binding = activity.binding;
                    // The null check is written the other way round from the other branches, but
                    // the result is the same: a missing binding throws
                    // UninitializedPropertyAccessException before anything changes.
                    if (binding != null) {
                        ((MaterialButtonToggleGroup) binding.splitVideo).check(((Button) binding.split120Btn).getId());
                        DefaultSettingsBinding currentBinding = activity.binding;
                        if (currentBinding != null) {
                            // splitNote is visible only when the 120-second choice is made.
                            currentBinding.splitNote.setVisibility(View.VISIBLE);
                            editor.putInt("SplitSeconds", 120);
                            editor.apply();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
