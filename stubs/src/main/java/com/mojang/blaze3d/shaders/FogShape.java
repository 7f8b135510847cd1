// Stand-in for Mojang's FogShape (host not available here).
package com.mojang.blaze3d.shaders;

public enum FogShape { SPHERE, CYLINDER }
