// Stand-in for MaterialIntroView-v2, which is not served here: only the members this app calls.
package com.codertainment.materialintro.shape;

public enum Focus { MINIMUM, NORMAL, ALL }
