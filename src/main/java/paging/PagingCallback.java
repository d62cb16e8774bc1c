/*
 * What EndlessScrollListener asks of its screen: whether a load is running, whether more pages
 * exist, and to load a given page.
 */
package paging;

public interface PagingCallback {
    boolean isLoading();

    boolean hasMore();

    void loadPage(int page);
}
