package app.callbacks;

import androidx.lifecycle.Observer;

import app.main.HomeFragment;

/**
 * R8-merged callback: one constructor per host. For the home screen it observes the drawer's
 * Dark-mode row: it stores the dark theme and rebuilds the screen in it.
 */
public final class FragmentFinishCallback implements Observer<Boolean> {
    public final Object target;

    public FragmentFinishCallback(HomeFragment homeFragment) {
        this.target = homeFragment;
    }

    @Override
    public void onChanged(Boolean changed) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        if (changed) {
            homeFragment.hostActivity.recreate();
            homeFragment.appSettings.saveSwitchState(true);
            homeFragment.liveData.setValue(Boolean.FALSE);
        }
    }
}
