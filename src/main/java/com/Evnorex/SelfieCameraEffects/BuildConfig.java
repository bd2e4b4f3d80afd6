package com.Evnorex.SelfieCameraEffects;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
