/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: request()
 * asks the activity for the permissions through a headless fragment and emits whether all of them
 * are granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for the permissions as soon as request() is called, where the library waits until the
 * Observable is subscribed. Each call adds its own fragment, and a PublishSubject gives nothing to
 * a late subscriber.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        PermissionsFragment fragment = new PermissionsFragment();
        Bundle args = new Bundle();
        args.putStringArray(TAG, permissions);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        return fragment.result;
    }

    public static class PermissionsFragment extends Fragment {

        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(requireArguments().getStringArray(TAG), 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
