/*
 * Hands out CustomFeign.Builder instances through builder(), since the private constructor leaves
 * the outer class with no instances; target comes unchanged from Feign.Builder.
 */
package feign;

import feign.codec.Decoder;
import feign.codec.Encoder;

/**
 * Feign's builder, with the setters that CustomFeignConfig chains returning this Builder.
 */
public final class CustomFeign {

  private CustomFeign() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder extends Feign.Builder {

    /**
     * Each override calls the parent setter and returns this, typed as the subclass, so a chain
     * such as options(...).retryer(...) still holds a CustomFeign.Builder at every step.
     */
    @Override
    public Builder requestInterceptor(RequestInterceptor requestInterceptor) {
      super.requestInterceptor(requestInterceptor);
      return this;
    }

    @Override
    public Builder options(Request.Options options) {
      super.options(options);
      return this;
    }

    @Override
    public Builder encoder(Encoder encoder) {
      super.encoder(encoder);
      return this;
    }

    @Override
    public Builder decoder(Decoder decoder) {
      super.decoder(decoder);
      return this;
    }

    @Override
    public Builder retryer(Retryer retryer) {
      super.retryer(retryer);
      return this;
    }
  }
}
