package ru.solberen.corners;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {





    public class GraphicsView extends View {
        boolean Diagonal;

        /**
         * Returns a 13x13 map of which cells hold a WhoHod piece with at least one legal move. AA
         * must be at least 13x13, because cells 3..10 are probed up to two steps away, reaching
         * indices 1..12.
         */
        public boolean[][] SetStatus(int WhoHod,byte[][] AA){
            // Only cells 3..10 are ever set true, so the two-cell border and index 0 stay false.
            boolean [][] T = new boolean[12+1][12+1];
            int i,j;

            for (i=1;i<=12;i++)
                for (j=1;j<=12;j++)
                    T[i][j]=false;


            // определение возможных для прыжка клеток

            for (i=3;i<=10;i++)
                for (j=3;j<=10;j++)
                {
                    // A jump needs a neighbour holding 1 or 2, so either side's piece can be
                    // jumped, plus an empty (0) landing cell two steps beyond. Diagonal jumps are
                    // checked whatever Diagonal is.
                    if (((AA[i][j] == WhoHod) & (AA[i+2][j-2] == 0)) & ((AA[i+1][j-1] == 1 )| (AA[i+1][j-1] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+2][j+2] == 0)) & ((AA[i+1][j+1] == 1) | (AA[i+1][j+1] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i-2][j-2] == 0)) & ((AA[i-1][j-1] == 1) | (AA[i-1][j-1] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i-2][j+2] == 0)) & ((AA[i-1][j+1] == 1) | (AA[i-1][j+1] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i-2][j+0] == 0)) & ((AA[i-1][j+0] == 1) | (AA[i-1][j+0] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+2][j+0] == 0)) & ((AA[i+1][j+0] == 1) | (AA[i+1][j+0] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+0][j-2] == 0)) & ((AA[i+0][j-1] == 1) | (AA[i+0][j-1] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+0][j+2] == 0)) & ((AA[i+0][j+1] == 1) | (AA[i+0][j+1] == 2)) )
                        T[i][j]= true;
                };

            // определение возможных для перемещения клеток

            for (i=3;i<=10;i++)
                for (j=3;j<=10;j++)
                {
                    // These are single orthogonal steps into an empty cell. Diagonal steps are
                    // added below only when Diagonal is set.
                    if ((AA[i][j] == WhoHod) & (AA[i+0][j-1] == 0))
                        T[i][j]= true;
                    if ((AA[i][j] == WhoHod) & (AA[i+0][j+1] == 0))
                        T[i][j]=true;
                    if ((AA[i][j] == WhoHod) & (AA[i+1][j+0] == 0))
                        T[i][j]=true;
                    if ((AA[i][j] == WhoHod) & (AA[i-1][j+0] == 0))
                        T[i][j]=true;
                };
            if (Diagonal)
                for (i=3;i<=10;i++)
                    for (j=3;j<=10;j++)
                    {
                        if ((AA[i][j] == WhoHod) & (AA[i-1][j-1] == 0))
                            T[i][j]=true;
                        if ((AA[i][j] == WhoHod) & (AA[i-1][j+1] == 0))
                            T[i][j]=true;
                        if ((AA[i][j] == WhoHod) & (AA[i+1][j-1] == 0))
                            T[i][j]=true;
                        if ((AA[i][j] == WhoHod) & (AA[i+1][j+1] == 0))
                            T[i][j]=true;
                    };
            return T;
        }
    }

}
