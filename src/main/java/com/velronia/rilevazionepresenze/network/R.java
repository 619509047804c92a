package com.velronia.rilevazionepresenze.network;

public final class R {
  private R() {}
}
