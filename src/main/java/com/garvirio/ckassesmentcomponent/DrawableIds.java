/*
 * Six quiz drawable ids: a background and an image for a correct answer and for a wrong answer,
 * plus the selected and default backgrounds.
 */
package com.garvirio.ckassesmentcomponent;

import de.elsevier.pflegeapp.R;

public final class DrawableIds {

    public static final int correctBackground = R.drawable.quiz_correct_background;
    public static final int correctImage = R.drawable.quiz_correct_image;
    public static final int wrongBackground = R.drawable.quiz_wrong_background;
    public static final int wrongImage = R.drawable.quiz_wrong_image;
    public static final int selectedBackground = R.drawable.quiz_selected_background;
    public static final int defaultBackground = R.drawable.quiz_default_background;
}
