// Stand-in for MaterialIntroView-v2, which is not served here: only the members this app calls.
package com.codertainment.materialintro.shape;

public enum ShapeType { CIRCLE, RECTANGLE, ROUNDED_RECTANGLE }
