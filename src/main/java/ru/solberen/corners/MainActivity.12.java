package ru.solberen.corners;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    /**
     * Holds the search state for the computer's move: the chosen move in FrI/FrJ/ToI/ToJ, the node
     * counter It, the depth limit ItMax and the Diagonal switch.
     */
    public class GraphicsView extends View {

        /**
         * Written only by a top-level HodCo call with First set. If the search finds no move or is
         * already past the depth limit, they keep their previous values.
         */
        int FrI, FrJ, ToI, ToJ;
        /**
         * Goes up by one on every HodMe and HodCo call, so after a search it holds the number of
         * positions visited.
         */
        int It;
        /**
         * When false, only the four orthogonal steps and jumps are generated. When true, the four
         * diagonal ones are added.
         */
        boolean Diagonal;

        /**
         * Reply for the other side. It counts the node, returns 0 while nk is below ItMax, and
         * returns Look(A) once the limit is reached. B, C and RNow are not read here.
         */
        public double HodMe(final byte A[][],
                            final boolean B[][],
                            final boolean C[][],
                            boolean RNow,
                            int nk) {
            It++;
            // nk is the search depth. Steps raise it by one; jumps within a chain keep it.
            if (nk < ItMax) {
                return 0;
            } else {
                return Look(A);
            }
        }


        // Search over the computer's moves; when First is set, one of the best
        // moves is picked at random and stored in FrI/FrJ/ToI/ToJ.
        public double HodCo(byte A[][], boolean B[][], boolean C[][], boolean RNow, int nk, boolean First) {
            // Every candidate list uses indices 1..VHodov*3, so it holds at most 72 moves. Slot 0
            // is never filled.
            final int VHodov = 24;
            byte A2[][] = new byte[13][13];
            boolean B2[][] = new boolean[13][13];
            boolean C2[][] = new boolean[13][13];
            double[] Info_Res = new double[VHodov * 3 + 1];
            int[] Info_FrI = new int[VHodov * 3 + 1];
            int[] Info_FrJ = new int[VHodov * 3 + 1];
            int[] Info_ToI = new int[VHodov * 3 + 1];
            int[] Info_ToJ = new int[VHodov * 3 + 1];
            int i, j, k, Max;
            int[] Ho = new int[VHodov * 3 + 1];
            It++;
            // At or beyond the depth limit, the position is scored with Look(A) and no move is
            // generated or stored.
            if (nk < ItMax) {
                k = 1;
                // Pieces sit on 3..10. The board arrays run to index 12, so the two-square margin
                // keeps i±2 and j±2 inside the arrays.
                for (i = 3; i <= 10; i++)
                    for (j = 3; j <= 10; j++) {
                        // A single step is allowed only when no jump chain is running (!RNow), the
                        // piece is marked movable in B, it belongs to the computer (value 1), and
                        // the neighbouring square is empty.
                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 0][j - 1] == 0) {// ход
                            // A2 is shared by all candidates, so each branch copies the whole
                            // board again. This undoes the move tried by the previous branch.
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j - 1] = 1;
                            // A step ends the turn, so movability is worked out again for the new
                            // position.
                            B2 = SetStatus(2, A2);
                            // The next turn starts with no jump-chain history, so every square is
                            // open again as a landing square.
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            // A step passes the turn: depth goes up by one, and the reply starts
                            // with no chain in progress.
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j - 1;
                            k++;
                        }

                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 0][j + 1] == 0) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j + 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j + 1;
                            k++;
                        }

                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i - 1][j + 0] == 0) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 1][j + 0] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 1;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 1][j + 0] == 0) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 1][j + 0] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 1;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        // The four diagonal steps repeat the orthogonal ones but also require
                        // Diagonal.
                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i - 1][j - 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 1][j - 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 1;
                            Info_ToJ[k] = j - 1;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 1][j - 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 1][j - 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 1;
                            Info_ToJ[k] = j - 1;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i - 1][j + 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 1][j + 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 1;
                            Info_ToJ[k] = j + 1;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 1][j + 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 1][j + 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 1;
                            Info_ToJ[k] = j + 1;
                            k++;
                        }


                        // A jump needs an empty square two away, an occupied square between (a
                        // piece of either side), and a landing square C still allows. Unlike
                        // steps, jumps are also tried when RNow is set, which lets chains
                        // continue.
                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 0][j - 2] == 0 & A[i + 0][j - 1] != 0 &
                                C[i + 0][j - 2]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j - 2] = 1;
                            // During a chain only the piece that just landed may move again.
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 0][j - 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            // C2 keeps the squares closed earlier in the chain and also closes the
                            // square just left. This stops the chain from landing back on any
                            // square it started from.
                            C2[i][j] = false;
                            // The chain continues in the same turn: the computer searches again
                            // with RNow set and the same nk. The best value over all continuations
                            // becomes this jump's score.
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j - 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 0][j + 2] == 0 & A[i + 0][j + 1] != 0 &
                                C[i + 0][j + 2]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j + 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 0][j + 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j + 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i - 2][j + 0] == 0 & A[i - 1][j + 0] != 0 &
                                C[i - 2][j + 0]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 2][j + 0] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i - 2][j + 0] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 2;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 2][j + 0] == 0 & A[i + 1][j + 0] != 0 &
                                C[i + 2][j + 0]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 2][j + 0] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 2][j + 0] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 2;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        if (B[i][j] & A[i][j] == 1 &
                                A[i - 2][j - 2] == 0 & A[i - 1][j - 1] != 0 &
                                C[i - 2][j - 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 2][j - 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i - 2][j - 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 2;
                            Info_ToJ[k] = j - 2;
                            k++;
                        }


                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 2][j - 2] == 0 & A[i + 1][j - 1] != 0 &
                                C[i + 2][j - 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 2][j - 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 2][j - 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 2;
                            Info_ToJ[k] = j - 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i - 2][j + 2] == 0 & A[i - 1][j + 1] != 0 &
                                C[i - 2][j + 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 2][j + 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i - 2][j + 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 2;
                            Info_ToJ[k] = j + 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 2][j + 2] == 0 & A[i + 1][j + 1] != 0 &
                                C[i + 2][j + 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 2][j + 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 2][j + 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 2;
                            Info_ToJ[k] = j + 2;
                            k++;
                        }

                    }
                // After a chain of jumps the turn may also end here
                if (RNow) {
                    // Stopping the chain keeps the current board. Because no further piece moves,
                    // this option is stored with all coordinates 0.
                    for (int x = 1; x <= 12; x++)
                        for (int y = 1; y <= 12; y++)
                            A2[x][y] = A[x][y];
                    B2 = SetStatus(2, A2);
                    for (int x = 1; x <= 12; x++)
                        for (int y = 1; y <= 12; y++)
                            C2[x][y] = true;
                    Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                    Info_FrI[k] = 0;
                    Info_FrJ[k] = 0;
                    Info_ToI[k] = 0;
                    Info_ToJ[k] = 0;
                    k++;
                }
                // k == 1 means no move was found, not even a chain stop. The result is then 0 and
                // FrI/FrJ/ToI/ToJ stay unchanged.
                if (k != 1) {
                    Max = 1;
                    // Only strictly greater values replace Max, so among equal scores the first
                    // candidate wins. That is the order of i, then j, then the direction blocks
                    // above.
                    for (i = 1; i <= k - 1; i++)
                        if (Info_Res[i] > Info_Res[Max])
                            Max = i;

                    // At the top level, all moves with the best score are collected in Ho[1..j-1]
                    // and one of them is chosen at random.
                    if (First) {
                        j = 1;
                        for (i = 1; i <= k - 1; i++) {
                            if (Info_Res[Max] == Info_Res[i]) {
                                Ho[j] = i;
                                j++;
                            }
                        }
                        // Math.random() is in [0,1), so this gives an index from 1 to j-1.
                        // Example: three tied moves give j = 4, a value in [1,4), and after
                        // truncation 1, 2 or 3.
                        Max = (int) (Math.random() * (j - 1) + 1);
                        Max = Ho[Max];

                        FrI = Info_FrI[Max];
                        FrJ = Info_FrJ[Max];
                        ToI = Info_ToI[Max];
                        ToJ = Info_ToJ[Max];
                    }

                    // The value returned is the same whether or not the move was chosen at random,
                    // because every candidate in Ho has the maximum score.
                    return Info_Res[Max];
                } else {
                    return 0;
                }
            } else {
                return Look(A);
            }
        }

        /**
         * Compared with the depth nk, not with It: the search goes deeper only while nk < ItMax.
         */
        int ItMax;

    }

}
