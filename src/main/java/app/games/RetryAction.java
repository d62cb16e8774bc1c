/*
 * Captures a view model, a page position and a refresh flag so that an Rx Action can repeat that
 * page load later. Each constructor pairs its own kind with its own target type and both fields
 * are final, so the cast run() chooses from kind always matches the stored target. Every branch
 * calls the same loadPage(position, refresh) on its model.
 */
package app.games;

import com.wallcore.core.ui.moreapp.MoreAppsViewModel;

import listing.ListingViewModel;
import io.reactivex.rxjava3.functions.Action;
import wallpapers.GameWallpapersViewModel;

/**
 * Retries a page load on the view model it was created for; {@code kind} tells which one.
 */
public final class RetryAction implements Action {

    /**
     * Set only by the constructors, to 0 to 3. It decides which cast run() makes.
     */
    public final int kind;

    /**
     * Typed as Object so one class can hold any of the four view models; run() recovers the real
     * type from kind.
     */
    public final Object target;
    /**
     * Passed unchanged as the first argument of loadPage.
     */
    public final int position;
    /**
     * Page and refresh flag are captured, so a retry repeats exactly the failed request.
     */
    public final boolean refresh;

    public RetryAction(GamesViewModel target, int position, boolean refresh) {
        kind = 0;
        this.target = target;
        this.position = position;
        this.refresh = refresh;
    }

    public RetryAction(GameWallpapersViewModel target, int position, boolean refresh) {
        kind = 1;
        this.target = target;
        this.position = position;
        this.refresh = refresh;
    }

    public RetryAction(ListingViewModel target, int position, boolean refresh) {
        kind = 2;
        this.target = target;
        this.position = position;
        this.refresh = refresh;
    }

    public RetryAction(MoreAppsViewModel target, int position, boolean refresh) {
        kind = 3;
        this.target = target;
        this.position = position;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((GamesViewModel) target).loadPage(position, refresh);
                break;
            case 1:
                ((GameWallpapersViewModel) target).loadPage(position, refresh);
                break;
            case 2:
                ((ListingViewModel) target).loadPage(position, refresh);
                break;
            // Kind 3, the MoreAppsViewModel target.
            default:
                ((MoreAppsViewModel) target).loadPage(position, refresh);
                break;
        }
    }
}
