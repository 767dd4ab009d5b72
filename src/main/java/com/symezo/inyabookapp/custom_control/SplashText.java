/*
 * Builds a four-line text intro on a TextSurface and plays it as one scripted animation. Each line
 * is a Text that shares one antialiased Paint, whose typeface comes from the app's assets. Every
 * line starts fully transparent and sits below the line before it, with the first anchored at the
 * surface centre. The play call then reveals the lines one by one while moving the view to each.
 */
package com.symezo.inyabookapp.custom_control;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextBuilder;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.animations.Delay;
import su.levenetc.android.textsurface.animations.Parallel;
import su.levenetc.android.textsurface.animations.Rotate3D;
import su.levenetc.android.textsurface.animations.Sequential;
import su.levenetc.android.textsurface.animations.ShapeReveal;
import su.levenetc.android.textsurface.animations.SideCut;
import su.levenetc.android.textsurface.animations.TransSurface;
import su.levenetc.android.textsurface.contants.Align;

public class SplashText {

    /**
     * The four colours go to the lines in order, color1 to the top line through color4 to the
     * last. The assets must hold the named font file, or typeface creation fails before any text
     * is built.
     */
    public static void play(TextSurface textSurface, AssetManager assets, int color1, int color2, int color3, int color4) {

        final Typeface orangeTypa = Typeface.createFromAsset(assets,"organge_juce.ttf");
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setTypeface(orangeTypa);

        // Alpha 0 keeps each line hidden until its own reveal or rotation in the script draws it.
        final Text appNameText = TextBuilder
                .create("WE")
                .setPaint(p)
                .setSize(64f)
                .setAlpha(0)
                .setColor(color1)
                .setPosition(Align.SURFACE_CENTER)
                .build();

        // Each later line is positioned relative to the one built just before it, so the lines
        // must be built in this order.
        final Text andText = TextBuilder
                .create("And")
                .setPaint(p)
                .setSize(44f)
                .setAlpha(0)
                .setColor(color2)
                .setPosition(Align.BOTTOM_OF,appNameText)
                .build();

        final Text storeText = TextBuilder
                .create("Yammo BookStore")
                .setPaint(p)
                .setSize(44f)
                .setAlpha(0)
                .setColor(color3)
                .setPosition(Align.BOTTOM_OF,andText)
                .build();


        final Text publisherText = TextBuilder
                .create("Presented")
                .setPaint(p)
                .setSize(74f)
                .setAlpha(0)
                .setColor(color4)
                .setPosition(Align.BOTTOM_OF,storeText)
                .build();


        // The first line is shown, cut away, and shown again 300 ms into its hide; after that the
        // view centres on each later line as it appears. Steps run in order and each parallel
        // group lasts as long as its longest part, so the script takes 750 + 900 + 750 + 1300 +
        // 500 + 750 = 4950 ms.
        textSurface.play(
                new Sequential(
                        ShapeReveal.create(appNameText, 750, SideCut.show(1), false),
                        new Parallel(
                                ShapeReveal.create(appNameText, 600, SideCut.hide(1), false),
                                new Sequential(
                                        Delay.duration(300),
                                        ShapeReveal.create(appNameText, 600, SideCut.show(1), false)
                                )

                        ),
                        new Parallel(
                                TransSurface.toCenter(andText, 500),
                                Rotate3D.showFromCenter(andText, 750, 1, 1)
                        ),
                        new Parallel(
                                new TransSurface(500, storeText, 32),
                                ShapeReveal.create(storeText, 1300, SideCut.show(1), false)
                        ),
                        Delay.duration(500),
                        new Parallel(
                                TransSurface.toCenter(publisherText, 500),
                                Rotate3D.showFromSide(publisherText, 750, 1)
                        )
                )
        );

    }


}
