package net.soldedor.procedures;

/**
 * Package-private, so only types in net.soldedor.procedures can implement or use it.
 */
interface IDoubleJumpCapability {
	int getJumpsLeft();

	void setJumpsLeft(int jumps);

	void resetJumps();

	void useJump();

	boolean canJump();
}
