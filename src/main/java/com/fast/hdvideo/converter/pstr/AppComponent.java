/*
 * Hand-built injector that supplies a single ffmpeg runner to ConvertFragment: the constructor
 * wraps the given instance in a provider that returns it on every call, and inject delegates to
 * the members injector.
 */
package com.fast.hdvideo.converter.pstr;

import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;
import com.fast.hdvideo.converter.pstr.ui.ConvertFragmentMembersInjector;

public final class AppComponent {
  private final b.a_2<ConvertFragment> convertFragmentMembersInjector;

  AppComponent(final com.github.hiteshsondhi88.libffmpeg.e ffmpeg) {
    this.convertFragmentMembersInjector = ConvertFragmentMembersInjector.create(new javax.a.a_2<com.github.hiteshsondhi88.libffmpeg.e>() {
      @Override
      public com.github.hiteshsondhi88.libffmpeg.e b() {
        return ffmpeg;
      }
    });
  }

  public void inject(ConvertFragment fragment) {
    convertFragmentMembersInjector.a(fragment);
  }
}
