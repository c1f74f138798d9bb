/*
 * Declares six overloaded callbacks, each taking a different argument type or none.
 */
package com.applovin.adview;

public interface e {

	void a( com.applovin.c.a_2 ad );
	void a( com.applovin.c.a_2 ad, String errorMessage );
	void a( com.applovin.c.b_2 ad );
	void a( com.applovin.c.c ad );
	void a();
	void a( com.applovin.c.j error );
	
}
