// Stand-in for the Kleiders player renderer's KleidersIgnoreCancel: marks its own renderers, so render handlers can skip them.
package com.kleiders.kleidersplayerrenderer;

public interface KleidersIgnoreCancel {
}
