// Stand-in for androidx.fragment.app.Fragment, built on the framework Fragment.
package b.n.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends android.app.Fragment {
    /** mCalled: set by the lifecycle hooks below (overrides set it themselves). */
    public boolean E;

    /** onCreateView */
    public View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return X(inflater, container, savedInstanceState);
    }

    /** onDestroy */
    public void Y() {
        E = true;
    }

    /** onPause */
    public void g0() {
        E = true;
    }

    /** onResume */
    public void k0() {
        E = true;
    }

    /** onSaveInstanceState */
    public void l0(Bundle outState) {
        E = true;
    }

    /** onViewStateRestored */
    public void p0(Bundle savedInstanceState) {
        E = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Y();
    }

    @Override
    public void onPause() {
        super.onPause();
        g0();
    }

    @Override
    public void onResume() {
        super.onResume();
        k0();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        l0(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        p0(savedInstanceState);
    }

    /** getActivity */
    public Activity n() {
        return getActivity();
    }

    /** getChildFragmentManager */
    public c0 p() {
        return new c0(getChildFragmentManager());
    }

    /** getContext */
    public Context q() {
        return getContext();
    }

    /** getResources */
    public Resources F() {
        return getResources();
    }

    /** startActivity */
    public void I0(Intent intent) {
        startActivity(intent);
    }

    /** startActivityForResult */
    public void J0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
