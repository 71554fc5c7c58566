// Stand-in for FlycoTabLayout's CustomTabEntity (not served by any registry).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
