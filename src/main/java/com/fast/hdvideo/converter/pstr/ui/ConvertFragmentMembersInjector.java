/*
 * Sets a ConvertFragment's ffmpeg field from the provider given at construction, calling
 * provider.b() again on each injection; create is a static factory for the same object.
 */
package com.fast.hdvideo.converter.pstr.ui;

public final class ConvertFragmentMembersInjector implements b.a_2<ConvertFragment> {
  private final javax.a.a_2<com.github.hiteshsondhi88.libffmpeg.e> provider;

  public ConvertFragmentMembersInjector(javax.a.a_2<com.github.hiteshsondhi88.libffmpeg.e> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<ConvertFragment> create(javax.a.a_2<com.github.hiteshsondhi88.libffmpeg.e> provider) {    return new ConvertFragmentMembersInjector(provider);
  }

  @Override
  public void a(ConvertFragment instance) {  
    // Fails fast with NullPointerException instead of writing to a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ffmpeg = provider.b();
  }

}
