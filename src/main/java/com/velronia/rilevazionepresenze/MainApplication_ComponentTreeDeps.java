/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.velronia.rilevazionepresenze;

public final class MainApplication_ComponentTreeDeps {
}
