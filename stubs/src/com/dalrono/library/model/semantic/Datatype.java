package com.dalrono.library.model.semantic;

/**
 * Stand-in for the maker's model enumeration Datatype (com.dalrono.library): the literal that the cheat sheet uses.
 */
public enum Datatype {
	STRING
}
