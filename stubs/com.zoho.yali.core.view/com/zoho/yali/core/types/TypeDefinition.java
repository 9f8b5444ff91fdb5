// Stand-in for the framework's data type definition.
package com.zoho.yali.core.types;

public class TypeDefinition {
}
