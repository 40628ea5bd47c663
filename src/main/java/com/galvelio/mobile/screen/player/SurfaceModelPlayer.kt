/*
 * A GLSurfaceView with only code and XML-inflation constructors and no behavior of its own.
 */
package com.galvelio.mobile.screen.player

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

class SurfaceModelPlayer : GLSurfaceView {
    constructor(context: Context, attribute: AttributeSet) : super(context, attribute)
    constructor(context: Context) : super(context)
}
