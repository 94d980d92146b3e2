package app.article.render.callback;

import android.os.Bundle;

/**
 * Callback delivering a single result packaged as a Bundle.
 */
public interface ResultListener {
    void onResult(Bundle result);
}
