package com.garlevio.android.voicestorm;

import android.os.Bundle;
import com.garlevio.android.voicestorm.contacts.Contact;
import com.garlevio.android.voicestorm.custompage.CustomPageItem;

import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiCommunity;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;
import com.garlevio.dsapi.v1.type.DsApiCursors;
import com.garlevio.dsapi.v1.type.DsApiDivision;
import com.garlevio.dsapi.v1.type.DsApiNewsletter;
import com.garlevio.dsapi.v1.type.DsApiMatchRegion;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiTypeAheadResult;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's shared in-memory state: the community's display switches and the user's
 * notifications, with listeners told of changes. Main thread only.
 */
public class PostRepository
{
	public interface NotificationListener
	{
		void onNotificationCountChanged( NotificationCountChange change, int unreadCount );

		void onNotificationsLoaded( List<DsApiUserNotification> notifications, DsApiCursors cursors, int unreadCount );

		void onNotificationEvent( DsApiUserNotification notification, int event, Bundle extras );

		void onApiResponse( DsApiResponse response, int requestCode, Object result );
	}

	public static class NotificationCountChange
	{
		public final int badgeCount;

		NotificationCountChange( int badgeCount )
		{
			this.badgeCount = badgeCount;
		}
	}

	private static final List<NotificationListener> notificationListeners = new ArrayList<>( );
	private static final List<DsApiUserNotification> notifications = new ArrayList<>( );
	private static int unreadNotificationCount;
	private static final Map<String, DsApiPost> posts = new HashMap<>( );
	private static final Map<String, DsApiNewsletter> newsletters = new HashMap<>( );
	private static final Map<String, DsApiTypeAheadResult> typeAheadResults = new HashMap<>( );
	private static final Map<Long, DsApiDivision> divisions = new HashMap<>( );
	private static List<Contact> mobileContacts = new ArrayList<>( );

	public static boolean isWhiteTheme( )
	{
		DsApiCommunity community = CommunityManager.getInstance( ).getCommunity( );
		return community != null && community.settings.whiteTheme;
	}

	public static boolean isHomeTabEnabled( )
	{
		DsApiCommunity community = CommunityManager.getInstance( ).getCommunity( );
		return community != null && community.settings.enableHomeTab;
	}

	public static int getUnreadNotificationCount( )
	{
		return unreadNotificationCount;
	}

	public static List<DsApiUserNotification> getNotifications( )
	{
		return notifications;
	}

	/**
	 * Stores a loaded page (the first page replaces the list, later ones append) and the unread
	 * count, then tells the listeners; the count listeners only when the count changed.
	 */
	public static void putNotifications( List<DsApiUserNotification> page, DsApiCursors cursors, int unreadCount, boolean firstPage )
	{
		if ( firstPage )
		{
			notifications.clear( );
		}
		notifications.addAll( page );
		for ( NotificationListener listener : new ArrayList<>( notificationListeners ) )
		{
			listener.onNotificationsLoaded( notifications, cursors, unreadCount );
		}
		if ( unreadCount != unreadNotificationCount )
		{
			unreadNotificationCount = unreadCount;
			NotificationCountChange change = new NotificationCountChange( unreadCount );
			for ( NotificationListener listener : new ArrayList<>( notificationListeners ) )
			{
				listener.onNotificationCountChanged( change, unreadCount );
			}
		}
	}

	/**
	 * Hands a finished notification request to the listeners, with the request code it was made with.
	 */
	public static void notifyApiResponse( DsApiResponse response, int requestCode, Object result )
	{
		for ( NotificationListener listener : new ArrayList<>( notificationListeners ) )
		{
			listener.onApiResponse( response, requestCode, result );
		}
	}

	public static void addNotificationListener( NotificationListener listener )
	{
		notificationListeners.add( listener );
	}

	public static void removeNotificationListener( NotificationListener listener )
	{
		notificationListeners.remove( listener );
	}

	public static DsApiPost getPost( String postId )
	{
		return posts.get( postId );
	}

	public static void putPost( DsApiPost post )
	{
		posts.put( post.postId, post );
	}

	public static void cachePosts( List<DsApiPost> list )
	{
		for ( DsApiPost post : list )
		{
			putPost( post );
		}
	}

	public static DsApiNewsletter getNewsletter( String newsletterId )
	{
		return newsletters.get( newsletterId );
	}

	public static void putNewsletter( DsApiNewsletter newsletter )
	{
		newsletters.put( newsletter.id, newsletter );
	}

	/**
	 * Keeps a picked user or group (a broadcast recipient or manager) to show its name later.
	 */
	public static void cacheTypeAheadResult( DsApiTypeAheadResult result )
	{
		typeAheadResults.put( result.id, result );
	}

	public static DsApiTypeAheadResult getUser( String id )
	{
		return typeAheadResults.get( id );
	}

	/**
	 * The cached ones among the ids, in their order.
	 */
	public static List<DsApiTypeAheadResult> getUsers( List<String> ids )
	{
		List<DsApiTypeAheadResult> found = new ArrayList<>( );
		for ( String id : ids )
		{
			if ( typeAheadResults.containsKey( id ) )
			{
				found.add( typeAheadResults.get( id ) );
			}
		}
		return found;
	}

	/**
	 * The device's contacts with e-mail addresses, as last read by the invite screen; never null.
	 */
	public static List<Contact> getMobileContacts( )
	{
		return mobileContacts;
	}

	public static void setMobileContacts( List<Contact> contacts )
	{
		mobileContacts = new ArrayList<>( contacts );
	}

	public static void saveDivisions( List<DsApiDivision> list )
	{
		for ( DsApiDivision division : list )
		{
			divisions.put( division.divisionId, division );
		}
	}

	/**
	 * The saved ones among the ids, in their order; never null.
	 */
	public static List<DsApiDivision> getDivisions( List<Long> ids )
	{
		List<DsApiDivision> found = new ArrayList<>( );
		for ( Long id : ids )
		{
			if ( divisions.containsKey( id ) )
			{
				found.add( divisions.get( id ) );
			}
		}
		return found;
	}

	// ---- The feed: categories, the selected category's posts, search results (main thread only) ----

	/**
	 * Told of changes to posts the feed shows, and of answers to the background calls it started.
	 */
	public interface Listener
	{
		void onNotificationCountChanged( CachedCategory cachedCategory, int notificationCount );

		void onBookmarkChanged( DsApiPost post );

		void onPostUpdated( DsApiPost post );

		void onDiscussionUpdated( DsApiPost post, int documentOffset, Object... params );

		void onPollResults( DsApiPost post, DsApiSurveyResults surveyResults );

		void onLiveStreamStateChanged( DsApiPost post, DsApiEnums.LiveStreamStateEnum state );

		void onNotificationsLoaded( List<DsApiUserNotification> notifications, DsApiCursors cursors, int requestCode );

		void onNotificationAction( DsApiUserNotification notification, int requestCode, Bundle extras );

		void onApiResponse( DsApiResponse response, int requestCode, Object result );

		void onValuesLoaded( Map<String, String> values, int requestCode );

		void onResponse( DsApiResponse response );

		void onCacheCleared( );

		void onSyncFinished( );
	}

	/**
	 * The category the feed shows.
	 */
	public static class CachedCategory
	{
		public final long id;

		CachedCategory( long id )
		{
			this.id = id;
		}
	}

	private static final List<Listener> listeners = new ArrayList<>( );
	private static List<DsApiCategory> categories;
	private static boolean categorySubscriptionEnabled;
	private static boolean categoriesChanged;
	private static boolean pendingSubscriptionChange;
	private static long selectedCategoryId;
	private static long loadedCategoryId;
	private static boolean forceRefresh;
	private static List<DsApiPost> categoryPosts = new ArrayList<>( );
	private static String searchQuery;
	private static List<DsApiPost> searchPosts = new ArrayList<>( );
	private static String streamRefName;

	public static void addListener( Listener listener )
	{
		listeners.add( listener );
	}

	public static void removeListener( Listener listener )
	{
		listeners.remove( listener );
	}

	/**
	 * The user's categories as last loaded (the list itself, not a copy); null before the first load.
	 */
	public static List<DsApiCategory> getCategories( )
	{
		return categories;
	}

	public static void setCategories( List<DsApiCategory> list, long landingCategoryId )
	{
		categories = list;
		categoriesChanged = false;
		if ( selectedCategoryId == 0 )
		{
			selectedCategoryId = landingCategoryId;
		}
	}

	/**
	 * Adds the landing category the user does not follow, once.
	 */
	public static void addLandingCategory( DsApiCategory category, long landingCategoryId )
	{
		if ( categories != null && getCategoryIndex( category.id ) < 0 )
		{
			categories.add( category );
		}
		selectedCategoryId = landingCategoryId;
	}

	public static void setCategorySubscriptionEnabled( boolean enabled )
	{
		categorySubscriptionEnabled = enabled;
	}

	public static boolean canManageSubscriptions( )
	{
		return categorySubscriptionEnabled;
	}

	public static void setCategoriesChanged( boolean changed )
	{
		categoriesChanged = changed;
	}

	public static boolean needsCategoryRefresh( )
	{
		return categories == null || categoriesChanged;
	}

	public static int getCategoryCount( )
	{
		return categories != null ? categories.size( ) : 0;
	}

	public static boolean hasNoSubscriptions( )
	{
		if ( categories != null )
		{
			for ( DsApiCategory category : categories )
			{
				if ( category.isSubscribed )
				{
					return false;
				}
			}
		}
		return true;
	}

	public static boolean hasPendingSubscriptionChange( )
	{
		return pendingSubscriptionChange;
	}

	public static void setPendingSubscriptionChange( boolean pending )
	{
		pendingSubscriptionChange = pending;
	}

	/**
	 * True when the category differs from the one selected before; its posts are then dropped.
	 */
	public static boolean selectCategory( long categoryId )
	{
		boolean isNew = categoryId != selectedCategoryId;
		selectedCategoryId = categoryId;
		if ( isNew )
		{
			categoryPosts = new ArrayList<>( );
		}
		return isNew;
	}

	public static long getSelectedCategoryId( )
	{
		return selectedCategoryId;
	}

	public static CachedCategory getCachedCategory( )
	{
		return new CachedCategory( selectedCategoryId );
	}

	public static String getSelectedCategoryName( )
	{
		int index = getCategoryIndex( selectedCategoryId );
		return index >= 0 ? categories.get( index ).name : null;
	}

	/**
	 * The feed's title: the selected category's name.
	 */
	public static String getFeedTitle( )
	{
		return getSelectedCategoryName( );
	}

	public static int getSelectedCategoryPosition( )
	{
		return getCategoryPosition( selectedCategoryId );
	}

	/**
	 * The category's position in the list; 0 when it is not there.
	 */
	public static int getCategoryPosition( long categoryId )
	{
		return Math.max( 0, getCategoryIndex( categoryId ) );
	}

	private static int getCategoryIndex( long categoryId )
	{
		for ( int i = 0; categories != null && i < categories.size( ); i++ )
		{
			if ( categories.get( i ).id == categoryId )
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * A stale category is reloaded the next time it is shown: one marked for refresh, or one whose
	 * posts were never loaded.
	 */
	public static boolean isCategoryStale( )
	{
		return forceRefresh || loadedCategoryId != selectedCategoryId;
	}

	public static void setForceRefresh( boolean refresh )
	{
		forceRefresh = refresh;
	}

	/**
	 * New posts were announced for the category: it is reloaded when shown next.
	 */
	public static void refreshNotifications( long categoryId )
	{
		if ( categoryId == selectedCategoryId )
		{
			forceRefresh = true;
		}
	}

	public static List<DsApiPost> getCategoryPosts( )
	{
		return categoryPosts;
	}

	/**
	 * The first page of the selected category; the category is fresh again.
	 */
	public static void setCategoryPosts( List<DsApiPost> list )
	{
		categoryPosts = new ArrayList<>( );
		appendCategoryPosts( list );
		forceRefresh = false;
		loadedCategoryId = selectedCategoryId;
	}

	/**
	 * Adds a later page and returns the posts that were not shown yet.
	 */
	public static List<DsApiPost> appendCategoryPosts( List<DsApiPost> list )
	{
		return appendNew( categoryPosts, list );
	}

	public static String getSearchQuery( )
	{
		return searchQuery;
	}

	public static void setSearchQuery( String query )
	{
		searchQuery = query;
	}

	public static List<DsApiPost> getSearchPosts( )
	{
		return searchPosts;
	}

	public static void setSearchResults( List<DsApiPost> list )
	{
		searchPosts = new ArrayList<>( );
		appendNew( searchPosts, list );
	}

	public static List<DsApiPost> appendSearchResults( List<DsApiPost> list )
	{
		return appendNew( searchPosts, list );
	}

	private static List<DsApiPost> appendNew( List<DsApiPost> shown, List<DsApiPost> page )
	{
		List<DsApiPost> added = new ArrayList<>( );
		for ( DsApiPost post : page )
		{
			boolean known = false;
			for ( DsApiPost s : shown )
			{
				known |= s.postId.equals( post.postId );
			}
			putPost( post );
			if ( !known )
			{
				added.add( post );
			}
		}
		shown.addAll( added );
		return added;
	}

	public static void clearPosts( )
	{
		categoryPosts = new ArrayList<>( );
		loadedCategoryId = 0;
		searchPosts = new ArrayList<>( );
	}

	/**
	 * The stream the feed was opened for; true when it changed.
	 */
	public static boolean setStreamRefName( String name )
	{
		boolean changed = name == null ? streamRefName != null : !name.equals( streamRefName );
		streamRefName = name;
		return changed;
	}

	public static void setBookmarked( String postId, boolean bookmarked )
	{
		DsApiPost post = posts.get( postId );
		if ( post != null )
		{
			post.isBookmarkedByUser = bookmarked;
			for ( Listener listener : new ArrayList<>( listeners ) )
			{
				listener.onBookmarkChanged( post );
			}
			for ( PostObserver observer : getObservable( postId ).getObservers( ) )
			{
				observer.onPostChanged( post );
			}
		}
	}

	/**
	 * Takes a changed post and tells the listeners of the answer that brought it.
	 */
	public static void onApiResponse( DsApiResponse response, int requestCode, DsApiPost post )
	{
		if ( post != null )
		{
			putPost( post );
			replace( categoryPosts, post );
			replace( searchPosts, post );
		}
		for ( Listener listener : new ArrayList<>( listeners ) )
		{
			listener.onApiResponse( response, requestCode, post );
		}
		for ( PostObserver observer : post != null ? getObservable( post.postId ).getObservers( ) : new ArrayList<PostObserver>( ) )
		{
			if ( response.success )
			{
				observer.onPostRefreshed( post, 0, requestCode );
			}
			else
			{
				observer.onRequestError( response, requestCode, post );
			}
		}
	}

	private static void replace( List<DsApiPost> list, DsApiPost post )
	{
		for ( int i = 0; i < list.size( ); i++ )
		{
			if ( list.get( i ).postId.equals( post.postId ) )
			{
				list.set( i, post );
			}
		}
	}

	/**
	 * Tells the listeners to redraw the post.
	 */
	public static void updatePost( DsApiPost post )
	{
		for ( Listener listener : new ArrayList<>( listeners ) )
		{
			listener.onPostUpdated( post );
		}
		for ( PostObserver observer : getObservable( post.postId ).getObservers( ) )
		{
			observer.onPostUpdated( post );
		}
	}

	public static void setPollResults( DsApiPost post, DsApiSurveyResults surveyResults )
	{
		for ( Listener listener : new ArrayList<>( listeners ) )
		{
			listener.onPollResults( post, surveyResults );
		}
		for ( PostObserver observer : getObservable( post.postId ).getObservers( ) )
		{
			observer.onSurveyResultsChanged( post, surveyResults );
		}
	}

	// ---- Custom pages by page id (custompage.CustomPageViewModel fills them) ----

	private static final Map<String, Map<Long, CustomPageItem>> customPages = new HashMap<>( );
	private static final Set<String> staleCustomPages = new HashSet<>( );

	/**
	 * The id of the custom page the community shows in the area, or null.
	 */
	public static String getCustomPageId( DsApiEnums.DedicatedAreaEnum area )
	{
		DsApiCommunity community = CommunityManager.getInstance( ).getCommunity( );
		return community != null && community.settings.dedicatedAreaPages != null
			? community.settings.dedicatedAreaPages.get( area ) : null;
	}

	public static Map<Long, CustomPageItem> getCustomPages( String pageId )
	{
		return customPages.get( pageId );
	}

	/**
	 * True when the page has to be loaded: never loaded, or marked stale. A null id has no page.
	 */
	public static boolean isCustomPageStale( String pageId )
	{
		return pageId != null && ( !customPages.containsKey( pageId ) || staleCustomPages.contains( pageId ) );
	}

	public static void setCustomPages( String pageId, Map<Long, CustomPageItem> pages )
	{
		customPages.put( pageId, pages );
		staleCustomPages.remove( pageId );
	}

	public static void setCustomPageStale( String pageId, boolean stale )
	{
		if ( stale )
		{
			staleCustomPages.add( pageId );
		}
		else
		{
			staleCustomPages.remove( pageId );
		}
	}
	/**
	 * Where the search query matched the post, by MatchTypeEnum name; null when it is no search result.
	 */
	public static Map<String, DsApiMatchRegion> getSearchMatches( String postId )
	{
		for ( DsApiPost post : searchPosts )
		{
			if ( post.postId.equals( postId ) )
			{
				return post.matches;
			}
		}
		return null;
	}
	// ---- Featured posts of the feed (the API serves none yet) ----

	private static List<DsApiPost> featuredItems;

	public static List<DsApiPost> getFeaturedItems( )
	{
		return featuredItems;
	}

	public static boolean isFeaturedHidden( )
	{
		return featuredItems == null || featuredItems.isEmpty( );
	}

	// ---- Observers of one post (the post screen) ----

	/**
	 * Told of changes to one post and of the answers to background calls on it.
	 */
	public interface PostObserver
	{
		void onPostChanged( DsApiPost post );

		/** A background call on the post succeeded: resultCode 0, args[0] its request code. */
		void onPostRefreshed( DsApiPost post, int resultCode, Object... args );

		void onPostUpdated( DsApiPost post );

		void onLiveStreamStateChanged( DsApiPost post, DsApiEnums.LiveStreamStateEnum state );

		void onPostDataChanged( );

		void onSurveyResultsChanged( DsApiPost post, DsApiSurveyResults results );

		/** A background call on the post failed; task is its request code. */
		void onRequestError( DsApiResponse response, int task, Object args );
	}

	/**
	 * The observers of one post. Registering an observer twice, or unregistering one that is not
	 * registered, throws (android.database.Observable).
	 */
	public static class PostObservable extends android.database.Observable<PostObserver>
	{
		public boolean hasObserver( PostObserver observer )
		{
			synchronized ( mObservers )
			{
				return mObservers.contains( observer );
			}
		}

		List<PostObserver> getObservers( )
		{
			synchronized ( mObservers )
			{
				return new ArrayList<>( mObservers );
			}
		}
	}

	private static final Map<String, PostObservable> postObservables = new HashMap<>( );

	public static PostObservable getObservable( String postId )
	{
		PostObservable observable = postObservables.get( postId );
		if ( observable == null )
		{
			observable = new PostObservable( );
			postObservables.put( postId, observable );
		}
		return observable;
	}

	// ---- Discussions: each post's comments with their listeners, and the users of the liker lists ----

	/**
	 * Told as a discussion's comments load and change: the comment list and its adapter.
	 */
	public interface DiscussionCommentsListener
	{
		void onCommentsLoaded( String discussionType, Long discussionId, int loaderId, List<DsApiDiscussionComment> comments );

		/** A load found no comments at all. */
		void onNoComments( );

		void onFetchError( DsApiResponse response, int loaderId );

		/** Comments were added or removed. */
		void onDataChanged( );

		/** spotInList: the comment's place in getComments(). */
		void onCommentUpdated( DsApiDiscussionComment comment, int spotInList, String discussionType );
	}

	/**
	 * Told when loading a discussion starts and ends and when its comments change: the comments screen.
	 */
	public interface CommentsObserver
	{
		void onLoadStarted( );

		void onLoadComplete( );

		/** The first page came in again. */
		void onCommentsRefreshed( );

		void onCommentsChanged( );
	}

	/**
	 * One discussion (for a post: the post id and 0): its loaded comments, oldest first with each
	 * top-level comment followed by its replies, the cursor of the next older page, and its listeners.
	 */
	public static class DiscussionCommentsObserver
	{
		private final List<DsApiDiscussionComment> comments = new ArrayList<>( );
		private final List<DiscussionCommentsListener> listeners = new ArrayList<>( );
		private final List<CommentsObserver> observers = new ArrayList<>( );
		private DsApiCursors cursors = new DsApiCursors( );
		private DsApiDiscussionComment highlightComment;

		public List<DsApiDiscussionComment> getComments( )
		{
			return comments;
		}

		public void registerObserver( DiscussionCommentsListener listener )
		{
			listeners.add( listener );
		}

		public void unregisterObserver( DiscussionCommentsListener listener )
		{
			listeners.remove( listener );
		}

		public boolean isRegistered( DiscussionCommentsListener listener )
		{
			return listeners.contains( listener );
		}

		public void registerObserver( CommentsObserver observer )
		{
			observers.add( observer );
		}

		public void unregisterObserver( CommentsObserver observer )
		{
			observers.remove( observer );
		}

		private int indexOf( long commentId )
		{
			for ( int i = 0; i < comments.size( ); i++ )
			{
				if ( comments.get( i ).commentId == commentId )
				{
					return i;
				}
			}
			return -1;
		}

		private void dataChanged( )
		{
			for ( DiscussionCommentsListener listener : new ArrayList<>( listeners ) )
			{
				listener.onDataChanged( );
			}
			for ( CommentsObserver observer : new ArrayList<>( observers ) )
			{
				observer.onCommentsChanged( );
			}
		}
	}

	private static final Map<String, DiscussionCommentsObserver> discussions = new HashMap<>( );
	private static final Map<Long, DsApiUserOverview> userOverviews = new HashMap<>( );

	public static DiscussionCommentsObserver getCommentsObserver( String discussionType, long discussionId )
	{
		String key = discussionType + ":" + discussionId;
		if ( !discussions.containsKey( key ) )
		{
			discussions.put( key, new DiscussionCommentsObserver( ) );
		}
		return discussions.get( key );
	}

	/**
	 * beforeId: the oldest top-level comment loaded, 0 when there is nothing older.
	 */
	public static DsApiCursors getCommentsCursors( String discussionType, long discussionId )
	{
		return getCommentsObserver( discussionType, discussionId ).cursors;
	}

	/**
	 * The comment a notification named, to be highlighted; null for none.
	 */
	public static DsApiDiscussionComment getHighlightDiscussionComment( String discussionType, long discussionId )
	{
		return getCommentsObserver( discussionType, discussionId ).highlightComment;
	}

	public static void setHighlightDiscussionComment( String discussionType, long discussionId, DsApiDiscussionComment comment )
	{
		getCommentsObserver( discussionType, discussionId ).highlightComment = comment;
	}

	public static void onCommentsLoadStarted( String discussionType, long discussionId )
	{
		for ( CommentsObserver observer : new ArrayList<>( getCommentsObserver( discussionType, discussionId ).observers ) )
		{
			observer.onLoadStarted( );
		}
	}

	/**
	 * Takes a loaded page: a first page replaces the comments, an older page goes before them.
	 */
	public static void putComments( String discussionType, long discussionId, int loaderId, boolean firstPage, List<DsApiDiscussionComment> page, DsApiCursors cursors )
	{
		DiscussionCommentsObserver discussion = getCommentsObserver( discussionType, discussionId );
		if ( firstPage )
		{
			discussion.comments.clear( );
		}
		discussion.comments.addAll( 0, page );
		discussion.cursors = cursors;
		for ( DiscussionCommentsListener listener : new ArrayList<>( discussion.listeners ) )
		{
			listener.onCommentsLoaded( discussionType, discussionId, loaderId, page );
			if ( discussion.comments.isEmpty( ) )
			{
				listener.onNoComments( );
			}
		}
		for ( CommentsObserver observer : new ArrayList<>( discussion.observers ) )
		{
			if ( firstPage )
			{
				observer.onCommentsRefreshed( );
			}
			observer.onLoadComplete( );
		}
	}

	public static void onCommentsError( String discussionType, long discussionId, DsApiResponse response, int loaderId )
	{
		DiscussionCommentsObserver discussion = getCommentsObserver( discussionType, discussionId );
		for ( DiscussionCommentsListener listener : new ArrayList<>( discussion.listeners ) )
		{
			listener.onFetchError( response, loaderId );
		}
		for ( CommentsObserver observer : new ArrayList<>( discussion.observers ) )
		{
			observer.onLoadComplete( );
		}
	}

	/**
	 * A new comment: a top-level one goes last (newest), a reply after its parent's other replies.
	 */
	public static void addComment( String discussionType, long discussionId, DsApiDiscussionComment comment )
	{
		DiscussionCommentsObserver discussion = getCommentsObserver( discussionType, discussionId );
		int at = discussion.comments.size( );
		int parent = comment.parentCommentId > 0 ? discussion.indexOf( comment.parentCommentId ) : -1;
		if ( parent >= 0 )
		{
			discussion.comments.get( parent ).numberOfReplies++;
			for ( at = parent + 1; at < discussion.comments.size( ) && discussion.comments.get( at ).parentCommentId == comment.parentCommentId; at++ )
			{
			}
		}
		discussion.comments.add( at, comment );
		discussion.dataChanged( );
	}

	public static void updateComment( String discussionType, long discussionId, DsApiDiscussionComment comment )
	{
		DiscussionCommentsObserver discussion = getCommentsObserver( discussionType, discussionId );
		int at = discussion.indexOf( comment.commentId );
		if ( at < 0 )
		{
			return;
		}
		discussion.comments.set( at, comment );
		for ( DiscussionCommentsListener listener : new ArrayList<>( discussion.listeners ) )
		{
			listener.onCommentUpdated( comment, at, discussionType );
		}
		for ( CommentsObserver observer : new ArrayList<>( discussion.observers ) )
		{
			observer.onCommentsChanged( );
		}
	}

	/**
	 * Removes the comment with its replies.
	 */
	public static void removeComment( String discussionType, long discussionId, DsApiDiscussionComment comment )
	{
		DiscussionCommentsObserver discussion = getCommentsObserver( discussionType, discussionId );
		int parent = discussion.indexOf( comment.parentCommentId );
		if ( comment.parentCommentId > 0 && parent >= 0 )
		{
			discussion.comments.get( parent ).numberOfReplies--;
		}
		for ( DsApiDiscussionComment c : new ArrayList<>( discussion.comments ) )
		{
			if ( c.commentId == comment.commentId || c.parentCommentId == comment.commentId )
			{
				discussion.comments.remove( c );
			}
		}
		discussion.dataChanged( );
	}

	/**
	 * Keeps the users (the latest copy wins) and returns their ids, in order.
	 */
	public static List<Long> storeUsers( List<DsApiUserOverview> users )
	{
		List<Long> ids = new ArrayList<>( );
		for ( DsApiUserOverview user : users )
		{
			ids.add( storeUser( user ) );
		}
		return ids;
	}

	public static long storeUser( DsApiUserOverview user )
	{
		userOverviews.put( user.userId, user );
		return user.userId;
	}

	public static DsApiUserOverview getUserOverview( Long userId )
	{
		return userOverviews.get( userId );
	}
}
