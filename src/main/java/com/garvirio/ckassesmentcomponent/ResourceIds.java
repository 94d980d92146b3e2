/*
 * Holds integer resource ids as constants; choose_topic takes its value from the app's R string
 * table.
 */
package com.garvirio.ckassesmentcomponent;

import de.elsevier.pflegeapp.R;

public final class ResourceIds {

    public static final int QUIZ_PROGRESS = 2131820596;
    public static final int TITLE_STYLE = 2131820946;
    public static final int choose_topic = R.string.quiz_choose_topic;

}
