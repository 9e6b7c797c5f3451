package com.ixdalio.kit.permissionchecker;

public final class R {
  private R() {
  }
}
