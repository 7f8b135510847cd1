// Stand-in for DataFixerUpper's Type (host not available here): only passed around as null.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
