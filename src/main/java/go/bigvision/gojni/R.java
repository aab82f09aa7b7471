package go.bigvision.gojni;

public final class R {
  private R() {
  }
}
