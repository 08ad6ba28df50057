// Stand-in for the Adjoe offerwall SDK's init callback (not served here).
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception e);
}
